// Stand-in for the MiPush SDK's XMPushService.Job: a job of a kind, with its description (a)
// and its work (b).
package com.xiaomi.push.service;

public abstract class q_2 {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    public abstract String a();

    public abstract void b();
}
