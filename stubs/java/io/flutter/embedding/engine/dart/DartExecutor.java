// Stand-in for the Flutter engine's messenger, which here plays the Dart side of every channel
// (this machine has no Flutter engine). Messages the app sends to Dart are printed and answered
// with an empty reply list, as a Dart handler of a void method answers. Messages "from Dart" are
// delivered to the channel's handler on the main thread, and the reply is printed and handed on.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

public final class DartExecutor implements BinaryMessenger {
    public static PrintStream out = System.out;

    private final Map<String, BinaryMessageHandler> handlers = Collections.synchronizedMap(new TreeMap<>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Each message the app sent to Dart, as "channel: value". */
    public final List<String> receivedByDart = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (message != null) {
            message.flip();
        }
        String text = channel + ": " + toJson(DartCodec.INSTANCE.decodeMessage(message));
        receivedByDart.add(text);
        out.println("to dart " + text);
        if (callback != null) {
            mainHandler.post(() -> callback.reply(encode(new ArrayList<>())));
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The channels that have a handler, in name order. */
    public List<String> channels() {
        synchronized (handlers) {
            return new ArrayList<>(handlers.keySet());
        }
    }

    /**
     * Sends a message from Dart to the app's handler of the channel, on the main thread. The reply
     * is printed and handed to onReply. Answers false when the channel has no handler.
     */
    public boolean sendFromDart(String channel, Object message, Consumer<Object> onReply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            out.println("no handler on " + channel);
            return false;
        }
        ByteBuffer encoded = encode(message);
        mainHandler.post(() -> handler.onMessage(encoded, reply -> {
            if (reply != null) {
                reply.flip();
            }
            Object value = DartCodec.INSTANCE.decodeMessage(reply);
            out.println("reply " + channel + ": " + toJson(value));
            if (onReply != null) {
                onReply.accept(value);
            }
        }));
        return true;
    }

    private static ByteBuffer encode(Object message) {
        ByteBuffer encoded = DartCodec.INSTANCE.encodeMessage(message);
        if (encoded != null) {
            encoded.flip();
        }
        return encoded;
    }

    /** A value of a custom codec type: its tag (128 and up) and the payload written after it. */
    public static final class Tagged {
        public final int tag;
        public final Object payload;

        public Tagged(int tag, Object payload) {
            this.tag = tag;
            this.payload = payload;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Tagged && ((Tagged) o).tag == tag && java.util.Objects.equals(((Tagged) o).payload, payload);
        }

        @Override
        public int hashCode() {
            return tag * 31 + java.util.Objects.hashCode(payload);
        }

        @Override
        public String toString() {
            return toJson(this);
        }
    }

    /** Dart's view of the standard codec: custom types travel as Tagged values. */
    public static final class DartCodec extends StandardMessageCodec {
        public static final DartCodec INSTANCE = new DartCodec();

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Tagged) {
                stream.write(((Tagged) value).tag);
                writeValue(stream, ((Tagged) value).payload);
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            int tag = type & 0xff;
            if (tag >= 128) {
                return new Tagged(tag, readValue(buffer));
            }
            return super.readValueOfType(type, buffer);
        }
    }

    /** Writes a decoded value as JSON; a custom value as {"#tag": payload}. */
    public static String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        appendJson(sb, value);
        return sb.toString();
    }

    private static void appendJson(StringBuilder sb, Object value) {
        if (value instanceof Tagged) {
            sb.append("{\"#").append(((Tagged) value).tag).append("\": ");
            appendJson(sb, ((Tagged) value).payload);
            sb.append('}');
        } else if (value instanceof CharSequence) {
            sb.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c == '\n') {
                    sb.append("\\n");
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        } else if (value instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<?>) value) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                appendJson(sb, o);
            }
            sb.append(']');
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            Map<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sorted.put(String.valueOf(e.getKey()), e.getValue());
            }
            for (Map.Entry<String, Object> e : sorted.entrySet()) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                appendJson(sb, e.getKey());
                sb.append(": ");
                appendJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (value instanceof byte[]) {
            sb.append("\"<").append(((byte[]) value).length).append(" bytes>\"");
        } else {
            sb.append(value);
        }
    }
}
