// Stand-in for a widget's saved state (an AbsSavedState subclass) the code names PanelSavedState: it reads the parent state.
package widgets;

import android.os.Parcel;
import android.view.AbsSavedState;

public class PanelSavedState extends AbsSavedState {
    public PanelSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
