package androidx.fragment.app;

/** Stand-in for androidx's Fragment; the fragment library is not in this build. */
public abstract class Fragment {
    public abstract Object getEnterTransitionCallback();
}
