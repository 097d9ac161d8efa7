/*
 * Wraps a map entry whose value is a zzfig and exposes it as a Map.Entry with Object values. Key
 * reads pass straight through, and value writes are handed to the stored zzfig.
 */
package com.google.android.gms.internal;

import java.util.Map;

final class ll<K> implements Map.Entry<K, Object> {

    private Map.Entry<K, zzfig> a;

    ll(Map.Entry<K, zzfig> entry) {
        this.a = entry;
    }

    public final zzfig a() {
        return this.a.getValue();
    }

    public final K getKey() {
        return this.a.getKey();
    }

    public final Object getValue() {
        if (this.a.getValue() == null) {
            return null;
        }
        return zzfig.zzdan();
    }

    public final Object setValue(Object paramObject) {
        // Only zzfjc values are accepted. Anything else, null included, throws before the wrapped
        // entry is read.
        if (!(paramObject instanceof zzfjc)) {
            throw new IllegalArgumentException(
                    "LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        return this.a.getValue().zzk((zzfjc) paramObject);
    }
}
