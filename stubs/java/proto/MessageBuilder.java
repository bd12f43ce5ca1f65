package proto;

/** Stand-in for protobuf-lite's GeneratedMessageLite.Builder: builds by filling one message. */
public abstract class MessageBuilder {
    public Object message;

    protected MessageBuilder(Object message) {
        this.message = message;
    }

    public void ensureMutable() {
    }

    /**
     * Returns the builder's own message, unfrozen; protobuf-lite's build freezes it, so later
     * builder edits go to a copy.
     */
    public Object build() {
        return message;
    }
}
