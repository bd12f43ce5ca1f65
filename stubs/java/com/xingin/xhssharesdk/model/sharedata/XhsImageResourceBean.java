// Stand-in for the Xiaohongshu share SDK's image resource: a local file (as a file URI), a URI or a
// network URL.
package com.xingin.xhssharesdk.model.sharedata;

import android.net.Uri;

import java.io.File;

public class XhsImageResourceBean {
    private final Uri uri;
    private String networkUrl;

    public XhsImageResourceBean(File file) {
        this.uri = Uri.fromFile(file);
    }

    public XhsImageResourceBean(Uri uri) {
        this.uri = uri;
    }

    public String getNetworkUrl() {
        return networkUrl;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isValid() {
        return uri != null || (networkUrl != null && !networkUrl.isEmpty());
    }
}
