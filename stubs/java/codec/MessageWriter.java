package codec;

import messages.ReportMessage;
import proto.StreamWriter;

/** Stand-in for a vendor tracker's protobuf writer; the vendor's schema is not here. */
public class MessageWriter {
    public final int kind;
    public final StreamWriter writer;

    public MessageWriter(int kind, StreamWriter writer) {
        this.kind = kind;
        this.writer = writer;
    }

    public void write(ReportMessage message) throws Exception {
        throw new UnsupportedOperationException("the vendor's protobuf schema is not here");
    }
}
