/*
 * Keeps a channel's Reply so a pigeon handler can answer after its work is done.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * A pigeon handler's reply, held for the code that answers later. The kind tells which handler
 * made it (0 shareFile, 1 getDeviceId, ...); reply and replyWrapper are the same reply.
 */
public final class ReplyHandler {
    public final int kind;
    public final BasicMessageChannel.Reply<Object> reply;
    public final BasicMessageChannel.Reply<Object> replyWrapper;

    /**
     * The argument order is reply first, then kind, unlike the field order.
     */
    public ReplyHandler(BasicMessageChannel.Reply<Object> reply, int kind) {
        this.kind = kind;
        this.reply = reply;
        // Both fields point to the same Reply object, so answering through either one answers the
        // same message.
        this.replyWrapper = reply;
    }
}
