package messages;

import proto.MessageBuilder;

/** Stand-in for the builder of EventMessage. */
public class EventBuilder extends MessageBuilder {
    public EventBuilder() {
        super(new EventMessage());
    }
}
