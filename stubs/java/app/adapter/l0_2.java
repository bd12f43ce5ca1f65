// Stand-in for emoji2's EmojiEditTextHelper internals: c holds its EmojiTextWatcher.
package app.adapter;

public class l0_2 {
    public Object c;
}
