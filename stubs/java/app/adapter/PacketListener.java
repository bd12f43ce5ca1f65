package app.adapter;

/** Stand-in for a MiPush SDK packet listener. */
public interface PacketListener {
    void handlePacket(Packet packet);
}
