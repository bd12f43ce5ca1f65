// Stand-in for protobuf-lite's InvalidProtocolBufferException.
package proto;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
