package androidx.fragment.app;

/** Stand-in for androidx's FragmentTransitionImpl (renamed). */
public abstract class p0_2 {
}
