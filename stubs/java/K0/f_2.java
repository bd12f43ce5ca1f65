// Stand-in for emoji2's EmojiTextViewHelper over a TextView.
package K0;

import android.widget.TextView;

public final class f_2 {
    public final TextView textView;

    public f_2(TextView textView) {
        this.textView = textView;
    }
}
