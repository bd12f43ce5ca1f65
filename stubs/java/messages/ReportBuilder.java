package messages;

import proto.MessageBuilder;

/** Stand-in for the builder of ReportMessage. */
public class ReportBuilder extends MessageBuilder {
    public ReportBuilder() {
        super(new ReportMessage());
    }
}
