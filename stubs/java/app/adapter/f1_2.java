// Stand-in for the MiPush SDK object that owns the server connection; r is what closes it,
// a(reason, exception).
package app.adapter;

public abstract class f1_2 {
    public Connection r;

    public interface Connection {
        void a(int reason, Exception exception);
    }
}
