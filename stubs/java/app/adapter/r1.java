// Stand-in for the Xiaohongshu share SDK's share-result receiver callback.
package app.adapter;

public interface r1 {
    void r(r3.b_2 result);
}
