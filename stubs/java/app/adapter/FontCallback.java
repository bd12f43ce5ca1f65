// Stand-in for ResourcesCompat.FontCallback under a renamed name; notifyFailed reports a failed load.
package app.adapter;

import androidx.core.content.res.ResourcesCompat;

public abstract class FontCallback extends ResourcesCompat.FontCallback {
    public void notifyFailed() {
        onFontRetrievalFailed(-3);
    }
}
