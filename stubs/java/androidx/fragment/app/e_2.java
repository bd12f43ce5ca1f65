package androidx.fragment.app;

/** Stand-in for a DefaultSpecialEffectsController animation effect (renamed): c holds its operation's controller. */
public class e_2 {
    public Info c;

    /** The effect's info: a is told when the effect ends. */
    public static class Info {
        public Controller a;
    }

    /** The controller that c completes an effect on. */
    public interface Controller {
        void c(e_2 effect);
    }
}
