// Stand-in for the hover runnable of AppCompat's CascadingMenuPopup: closes the next shown menu,
// then opens the hovered item's submenu.
package runnables;

import menu.MenuEntry;
import menu.MenuGroup;
import menu.MenuItemEntry;

public final class HoverRunnable implements Runnable {
    public final Object owner;
    public final MenuEntry next;
    public final MenuItemEntry item;
    public final MenuGroup menu;
    public final int kind;

    public HoverRunnable(Object owner, MenuEntry next, MenuItemEntry item, MenuGroup menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            // CascadingMenuPopup sets its close-immediately flag around this close; the stub
            // leaves owner alone.
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
