// Stand-in for MiPush's packet listener (the Slim logger's hook), under the renamed name the code uses. Nothing started by the app reaches it.
package app.adapter;

public interface MessageTarget {
    void onMessage(PushMessage message);
}
