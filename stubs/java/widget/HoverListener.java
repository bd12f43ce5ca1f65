// Stand-in for AppCompat's MenuItemHoverListener as named here.
package widget;

import menu.MenuGroup;
import menu.MenuItemEntry;

public interface HoverListener {
    void onTaskReady(MenuGroup menu, MenuItemEntry item);

    void cancelPending(MenuGroup menu, MenuItemEntry item);
}
