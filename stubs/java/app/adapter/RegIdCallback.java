package app.adapter;

/** Stand-in for a Xiaohongshu share SDK callback holder: holder keeps the activity reference. */
public class RegIdCallback {
    public Object holder;
}
