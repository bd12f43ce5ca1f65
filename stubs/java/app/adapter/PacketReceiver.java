// Stand-in for MiPush's packet receiver, under the renamed name the code uses. Nothing started by the app reaches it.
package app.adapter;

public interface PacketReceiver {
    void onPacket(PushMessage packet);
}
