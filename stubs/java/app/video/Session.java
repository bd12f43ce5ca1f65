// Stand-in for a CameraX video session: its active token, and refresh.
package app.video;

import app.processing.Token;

public interface Session {
    Token getActiveToken();

    void refresh();
}
