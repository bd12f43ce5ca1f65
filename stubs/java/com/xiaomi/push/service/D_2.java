// Stand-in for an R8-merged class under a renamed MiPush name; (size, kind) is Pools.SimplePool:
// a holds the count of pooled items, b the slots.
package com.xiaomi.push.service;

public final class D_2 {
    public final int kind;
    public int a;
    public Object[] b;

    public D_2(int size, int kind) {
        this.kind = kind;
        this.b = new Object[size];
    }
}
