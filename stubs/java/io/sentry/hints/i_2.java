// Stand-in for an R8-merged class of renamed library types, chosen by id. Id 20 is MiPush's
// default PushConfiguration (no extra vendor channels).
package io.sentry.hints;

public final class i_2 {
    public final int id;

    public i_2(int id) {
        this.id = id;
    }
}
