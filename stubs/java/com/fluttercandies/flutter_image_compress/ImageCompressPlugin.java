// Stand-in for the flutter_image_compress plugin: its switch for printing compress errors.
package com.fluttercandies.flutter_image_compress;

public final class ImageCompressPlugin {
    public static boolean showLog;

    private ImageCompressPlugin() {
    }
}
