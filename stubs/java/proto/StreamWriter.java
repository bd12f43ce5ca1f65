package proto;

import java.io.OutputStream;

/** Stand-in for protobuf's CodedOutputStream.OutputStreamEncoder: the stream it writes to. */
public class StreamWriter {
    public final OutputStream out;

    public StreamWriter(OutputStream out) {
        this.out = out;
    }
}
