// Stand-in for an R8-merged class of the plugins' libraries: o() is the uptime in microseconds.
// By kind (10 is ReLinker's system library loader); m is ReLinker's mapLibraryName.
package com.xiaomi.push.service;

import android.os.SystemClock;

public class r0 {
    public final int kind;
    public final Object owner;

    public r0(int kind) {
        this(kind, null);
    }

    public r0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public static long o() {
        return SystemClock.uptimeMillis() * 1000;
    }

    public static String m(String library) {
        return library.startsWith("lib") && library.endsWith(".so") ? library : System.mapLibraryName(library);
    }
}
