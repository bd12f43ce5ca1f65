package app.adapter;

/** Stand-in for a MiPush SDK packet: only its header is read. */
public class Packet {
    public Header header = new Header();

    public static class Header {
        public int code;
        public String command;
    }
}
