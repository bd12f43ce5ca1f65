// Stand-in for an R8-merged class of the plugins' libraries: o() is the uptime in microseconds.
package com.xiaomi.push.service;

import android.os.SystemClock;

public class r0 {
    public static long o() {
        return SystemClock.uptimeMillis() * 1000;
    }
}
