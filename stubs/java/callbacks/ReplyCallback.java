package callbacks;

/** Stand-in for a pigeon FlutterApi callback that takes a Result. */
public interface ReplyCallback {
    void invoke(Object result);
}
