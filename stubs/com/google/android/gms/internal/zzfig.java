/*
 * Stand-in for the Play services internal lazy message field that ll.java's map entries wrap,
 * with only the members ll.java calls.
 */
package com.google.android.gms.internal;

class zzfig {

    private zzfjc value;

    /** No message is parsed lazily here, so a present field has no parsed value to give. */
    static Object zzdan() {
        return null;
    }

    /** Sets the field's message and returns the one it held. */
    Object zzk(zzfjc message) {
        zzfjc previous = value;
        value = message;
        return previous;
    }
}
