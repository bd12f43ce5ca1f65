// Stand-in for a camera plugin's mutable state cell.
package app.state;

public interface StateHolder {
    Object getValue();

    void setValue(Object value);
}
