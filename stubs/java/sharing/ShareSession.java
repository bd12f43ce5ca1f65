// Stand-in for the Xiaohongshu share SDK's share session (renamed): the session id of one share.
package sharing;

public final class ShareSession {
    public final String sessionId;

    public ShareSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
