// Stand-in for MiPush's Slim blob (a packet: header, ids, status, target and payload), under the renamed name the code uses. Nothing started by the app reaches it.
package app.adapter;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    public final PacketHeader header = new PacketHeader();
    public int status;
    public String target;
    private String packetId;
    private String userId;
    private byte[] payload;
    private final Map<String, byte[]> payloads = new HashMap<>();

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannelId(int channelId) {
        header.channelId = channelId;
    }

    /**
     * The sub-command is ignored here, while MiPush's blob also stores it in its header.
     */
    public void setCommand(String command, String subCommand) {
        header.command = command;
    }

    public void setPayload(byte[] payload, String key) {
        this.payload = payload;
        payloads.put(key, payload);
    }

    public byte[] getPayload(String key) {
        return payload;
    }
}
