// Stand-in for the Xiaohongshu share SDK's extra task data of a share (only named by the app).
package com.xingin.xhssharesdk.model.sharedata;

public class XhsShareAppendInfo {
}
