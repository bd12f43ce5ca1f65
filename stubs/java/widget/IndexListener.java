// Stand-in for a library listener told of removed and idle positions.
package widget;

public interface IndexListener {
    void onRemoved(int index);

    void onIdle(int index);
}
