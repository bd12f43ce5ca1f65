// Stand-in for AppCompat's MenuBuilder: closes the menu and performs an item's action.
package menu;

public abstract class MenuGroup {
    public abstract void close(boolean allMenusAreClosing);

    public abstract boolean performItemAction(MenuItemEntry item, int flags);
}
