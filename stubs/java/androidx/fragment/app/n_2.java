package androidx.fragment.app;

/** Stand-in for DefaultSpecialEffectsController.TransitionEffect (renamed): o is whether it is a pop. */
public class n_2 {
    public boolean o;
}
