// Stand-in for an R8-merged class of renamed library types, chosen by its id. Id 4 is MiPush's
// logger holder: b is the app's LoggerInterface, c the SDK's file log (ContextStore).
package android.support.v4.media.session;

public class o_2 {
    public final int a;
    public Object b;
    public Object c;

    public o_2(int a) {
        this.a = a;
    }
}
