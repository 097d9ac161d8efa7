/*
 * Stand-in for the Play services internal message type that ll.java stores in a zzfig.
 */
package com.google.android.gms.internal;

interface zzfjc {
}
