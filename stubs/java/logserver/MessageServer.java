// Stand-in for the log agent's message server (msg.example), which this machine lacks. It listens
// on 127.0.0.1 and speaks the framing ChannelSDK documents: each line it reads is one message
// {"seq":n,"func":f,"device":d,"app":a,"body":{...}}, and it answers each with one line
// {"seq":n,"code":c}: 0 for a log upload (func 2701) whose body holds a "data" array of events,
// 404 for another func, 400 for a line that is not such a message. It prints each event it takes
// (type, page, action or trace id, user, the cache's tag) and keeps them in `events`.
// writeDnsCache points the message hosts the code names at it (see ISSocketAndroid).
package logserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageServer {
    public static PrintStream out = System.out;
    static final int FUNC_LOG = 2701;
    static final String[] HOSTS = {"msg.example:443", "msg-sandbox.example:10010"};

    private static MessageServer running;

    /** Every event taken, as sent (each with its base data under "base"). */
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    private final ServerSocket server;
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());

    private MessageServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "MessageServer");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server on port (0: any free one); a running one is stopped first. */
    public static synchronized MessageServer start(int port) throws IOException {
        stop();
        running = new MessageServer(port);
        return running;
    }

    /** Stops listening and closes every connection. */
    public static synchronized void stop() {
        if (running == null) {
            return;
        }
        try {
            running.server.close();
        } catch (IOException ignored) {
        }
        synchronized (running.clients) {
            for (Socket s : running.clients) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
        running = null;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Writes the DNS cache file so that the message hosts resolve to this server. */
    public void writeDnsCache(File dnsCacheFile) throws IOException {
        StringBuilder sb = new StringBuilder("# message hosts -> the local message server\n");
        for (String host : HOSTS) {
            sb.append(host).append(' ').append("127.0.0.1:").append(port()).append('\n');
        }
        dnsCacheFile.getParentFile().mkdirs();
        Files.write(dnsCacheFile.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "MessageServer client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             Writer w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = in.readLine()) != null) {
                JSONObject reply = new JSONObject();
                int code;
                try {
                    JSONObject msg = new JSONObject(line);
                    reply.put("seq", msg.opt("seq"));
                    code = msg.optInt("func") != FUNC_LOG ? 404 : take(msg);
                } catch (JSONException e) {
                    code = 400;
                }
                reply.put("code", code);
                w.write(reply.toString());
                w.write('\n');
                w.flush();
            }
        } catch (IOException | JSONException ignored) {
        } finally {
            clients.remove(s);
        }
    }

    /** Prints and keeps each event of a log upload; 400 when it holds none. */
    private int take(JSONObject msg) throws JSONException {
        JSONObject body = msg.optJSONObject("body");
        JSONArray data = body == null ? null : body.optJSONArray("data");
        if (data == null || data.length() == 0 || data.optJSONObject(0) == null) {
            out.println("server: bad upload from " + msg.opt("device") + ", answered 400");
            return 400;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject event = data.optJSONObject(i);
            if (event == null) {
                continue;
            }
            JSONObject d = event.optJSONObject("d");
            out.println("server: " + event.optString("type") + " pi=" + event.optString("pi")
                    + (event.has("ai") ? " ai=" + event.optString("ai") : "")
                    + (event.has("ti") ? " ti=" + event.optString("ti") : "")
                    + " ui=" + body.optString("ui", "-")
                    + (d == null ? "" : " user_status=" + d.optString("user_status", "-") + " error=" + d.optString("error", "-")));
            JSONObject kept = new JSONObject(event.toString());
            JSONObject base = new JSONObject(body.toString());
            base.remove("data");
            kept.put("base", base);
            events.add(kept);
        }
        return 0;
    }
}
