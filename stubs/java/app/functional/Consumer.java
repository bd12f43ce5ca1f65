// Stand-in for androidx.core's Consumer.
package app.functional;

public interface Consumer<T> {
    void accept(T value);
}
