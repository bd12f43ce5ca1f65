package app.adapter;

/** Stand-in for the Xiaohongshu share SDK's error callback. */
public interface ActionCallback {
    void sendError(String tag, int action, int code, String serial, Throwable error);
}
