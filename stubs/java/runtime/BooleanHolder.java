// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (renamed).
package runtime;

public final class BooleanHolder {
    public boolean value;
}
