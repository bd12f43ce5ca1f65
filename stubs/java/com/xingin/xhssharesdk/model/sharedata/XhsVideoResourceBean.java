// Stand-in for the Xiaohongshu share SDK's video resource: a local file (as a file URI), a URI or a
// network URL.
package com.xingin.xhssharesdk.model.sharedata;

import android.net.Uri;

import java.io.File;

public class XhsVideoResourceBean {
    private final Uri uri;
    private String networkUrl;

    public XhsVideoResourceBean(File file) {
        this.uri = Uri.fromFile(file);
    }

    public XhsVideoResourceBean(Uri uri) {
        this.uri = uri;
    }

    public String getNetworkUrl() {
        return networkUrl;
    }

    public Uri getUri() {
        return uri;
    }
}
