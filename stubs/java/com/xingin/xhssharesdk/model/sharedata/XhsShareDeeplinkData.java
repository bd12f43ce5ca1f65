// Stand-in for the Xiaohongshu share SDK's share request, written as JSON into the deeplink that
// opens the Xiaohongshu app.
package com.xingin.xhssharesdk.model.sharedata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XhsShareDeeplinkData {
    public XhsNote noteInfo;
    public XhsShareAppendInfo task;
    public String shareType;
    public String sdkVersion;
    public String thirdAppPackage;
    public String thirdAppVersion;
    public String shareSessionId;
    public String did;
    public long startShareTimestamp;

    public JSONObject toJson() throws JSONException {
        JSONObject note = new JSONObject();
        if (noteInfo != null) {
            note.put("title", noteInfo.getTitle()).put("content", noteInfo.getContent());
            if (noteInfo.getImageInfo() != null) {
                JSONArray images = new JSONArray();
                for (XhsImageResourceBean image : noteInfo.getImageInfo().getImageResourceList()) {
                    images.put(image.getNetworkUrl() != null ? image.getNetworkUrl() : String.valueOf(image.getUri()));
                }
                note.put("images", images);
            }
            XhsVideoInfo video = noteInfo.getVideoInfo();
            if (video != null) {
                note.put("video", video.getVideo().getNetworkUrl() != null ? video.getVideo().getNetworkUrl() : String.valueOf(video.getVideo().getUri()));
                if (video.getCover() != null) {
                    note.put("cover", String.valueOf(video.getCover().getUri()));
                }
            }
        }
        return new JSONObject().put("noteInfo", note).put("shareType", shareType).put("sdkVersion", sdkVersion)
                .put("thirdAppPackage", thirdAppPackage).put("thirdAppVersion", thirdAppVersion)
                .put("shareSessionId", shareSessionId).put("did", did).put("startShareTimestamp", startShareTimestamp);
    }
}
