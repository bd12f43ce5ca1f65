// Stand-in for emoji2's EmojiCompat: b() is get(), which throws while EmojiCompat is not
// initialized, as here.
package J0;

public final class a_2 {
    public static a_2 b() {
        throw new IllegalStateException("EmojiCompat is not initialized.");
    }
}
