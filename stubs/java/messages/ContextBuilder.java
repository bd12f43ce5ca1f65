package messages;

import proto.MessageBuilder;

/** Stand-in for the builder of ContextMessage. */
public class ContextBuilder extends MessageBuilder {
    public ContextBuilder() {
        super(new ContextMessage());
    }
}
