// Stand-in for AppCompat's MenuItemImpl.
package menu;

public abstract class MenuItemEntry {
    public abstract boolean isEnabled();

    public abstract boolean hasSubMenu();
}
