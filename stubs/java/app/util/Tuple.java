// Stand-in for the camera plugin's value triple; the code reads its second and third values.
package app.util;

public interface Tuple {
    Object getSecond();

    Object getThird();
}
