// Stand-in for a kotlinx.coroutines class under its renamed name (i4.W_2, not identified). The app
// only names its k(Throwable) as the target of a (Throwable) -> Unit reference that nothing creates.
package i4;

public abstract class W_2 {
    public abstract void k(Throwable cause);
}
