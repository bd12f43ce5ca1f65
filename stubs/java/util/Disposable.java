// Stand-in for AGConnect's decrypt component interface (renamed).
package util;

public interface Disposable {
    String decrypt(String key);
}
