// Stand-in for emoji2's EmojiTextWatcher: b is whether emoji processing is enabled.
package K0;

public class g_2 {
    public boolean b = true;
}
