// Stand-in for AppCompat's AppCompatEditText.
package p;

import android.content.Context;
import android.widget.EditText;

public class l extends EditText {
    public l(Context context) {
        super(context);
    }
}
