/*
 * Declares a single dispose method for objects that can be destroyed.
 */
package app.lifecycle;

/**
 * 可销毁
 */
public interface Disposable {
  void dispose();
}
