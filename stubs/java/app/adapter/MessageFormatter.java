// Stand-in for MiPush's Slim logger (its date format, the connection's listeners, its own receiver), under the renamed name the code uses. Nothing started by the app reaches it.
package app.adapter;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageFormatter {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss:SSS");
    public final Connection connection = new Connection();
    public PacketReceiver ownReceiver;

    public static class Connection {
        public final Map<Object, PacketReceiver> listeners = new ConcurrentHashMap<>();
    }
}
