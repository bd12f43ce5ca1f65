// Stand-in for a widget's saved state (an AbsSavedState subclass) the code names ViewSavedState: it reads the parent state.
package widgets;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState {
    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
