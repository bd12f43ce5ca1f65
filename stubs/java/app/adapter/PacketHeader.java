// Stand-in for MiPush's Slim blob header (command, channel id), under the renamed name the code uses. Nothing started by the app reaches it.
package app.adapter;

public class PacketHeader {
    public String command;
    public int channelId;
}
