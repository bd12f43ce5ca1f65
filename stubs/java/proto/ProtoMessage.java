// Stand-in for protobuf-lite's GeneratedMessageLite and its Builder: what parsing a nested
// message into a fresh builder uses.
package proto;

public abstract class ProtoMessage {
    public abstract Builder newBuilder();

    public abstract void mergeFrom(int method, CodedReader input, ExtensionTable extensionRegistry);

    public abstract void makeImmutable();

    public abstract static class Builder {
        public ProtoMessage instance;
        public boolean isBuilt;

        public abstract void copyOnWrite();
    }
}
