// Stand-in for emoji2's EmojiEditTextHelper.HelperInternal19 over an EditText: c holds its
// EmojiTextWatcher.
package app.adapter;

public class l0_2 {
    public final p.l editText;
    public Object c = new K0.g_2();

    public l0_2(p.l editText) {
        this.editText = editText;
    }
}
