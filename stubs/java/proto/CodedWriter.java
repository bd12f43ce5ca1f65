package proto;

import java.util.logging.Logger;

/** Stand-in for protobuf's CodedOutputStream: its logger. */
public final class CodedWriter {
    public static final Logger logger = Logger.getLogger(CodedWriter.class.getName());
}
