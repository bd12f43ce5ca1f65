// Stand-in for AppCompat's CascadingMenuPopup: its handler and the menus shown (MenuEntry).
package menu;

import android.os.Handler;
import java.util.List;

public abstract class CascadingPopup {
    public Handler handler;
    public List shownMenus;
}
