package receivercompanion;

/** XmMessageReceiver's companion: it holds nothing; the receiver keeps its TAG itself. */
public final class XmCompanion {
}
