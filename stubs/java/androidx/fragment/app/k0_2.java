package androidx.fragment.app;

/** Stand-in for androidx's FragmentTransition (renamed): a is the platform implementation, absent here. */
public final class k0_2 {
    public static p0_2 a;
}
