// Stand-in for the MiPush SDK's PacketListener: p(packet) is told of each packet received.
package app.adapter;

public interface l1_2 {
    void p(Y0_2 packet);
}
