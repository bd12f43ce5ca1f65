// Stand-in for AGConnect's config reader: a value by "/a/b" path, or the default.
package g2;

public interface c_2 {
    String getString(String path, String defaultValue);
}
