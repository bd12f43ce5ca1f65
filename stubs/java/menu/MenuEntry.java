// Stand-in for AppCompat's CascadingMenuInfo: the menu a shown popup displays.
package menu;

public class MenuEntry {
    public MenuGroup menu;
}
