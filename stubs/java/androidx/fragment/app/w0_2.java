package androidx.fragment.app;

/** Stand-in for androidx's SpecialEffectsController.Operation (renamed): c is its fragment. */
public class w0_2 {
    public Fragment c;
}
