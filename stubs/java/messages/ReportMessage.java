package messages;

/** Stand-in for a vendor tracker's protobuf-lite report message: d the context, e the event. */
public class ReportMessage {
    public static final ReportMessage defaultInstance = new ReportMessage();
    public ContextMessage d;
    public EventMessage e;

    public ReportBuilder createBuilder() {
        return new ReportBuilder();
    }
}
