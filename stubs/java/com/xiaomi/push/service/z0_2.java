// Stand-in for MiPush's service helper (z0_2.e: a packet id as the log shows it), under the renamed name the code uses. Nothing started by the app reaches it.
package com.xiaomi.push.service;

public final class z0_2 {
    private z0_2() {
    }

    public static String e(String packetId) {
        return packetId == null ? "" : packetId;
    }
}
