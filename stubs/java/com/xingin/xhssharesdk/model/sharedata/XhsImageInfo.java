// Stand-in for the Xiaohongshu share SDK's image list of a note.
package com.xingin.xhssharesdk.model.sharedata;

import java.util.List;

public class XhsImageInfo {
    private final List<XhsImageResourceBean> imageResourceList;

    public XhsImageInfo(List<XhsImageResourceBean> imageResourceList) {
        this.imageResourceList = imageResourceList;
    }

    public List<XhsImageResourceBean> getImageResourceList() {
        return imageResourceList;
    }

    /** Valid when it holds at least one image. */
    public boolean isValid() {
        return imageResourceList != null && !imageResourceList.isEmpty();
    }
}
