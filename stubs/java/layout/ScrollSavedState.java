// Stand-in for a widget's saved state (an AbsSavedState subclass) the code names ScrollSavedState: it reads the parent state.
package layout;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ScrollSavedState extends AbsSavedState {
    public ScrollSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
