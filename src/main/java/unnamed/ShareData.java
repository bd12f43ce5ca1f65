/*
 * Holds one share request: a content type, text fields, a list of image paths, and URLs and file
 * paths for links, media and thumbnails. Equality, hashing and a readable string cover all eleven
 * fields. PigeonMessageCodec under codecType 0 carries it as tag 131 followed by the fields as a
 * list in declaration order, so the field order, the constructor and that list must stay aligned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShareData {
    public final ShareContentType contentType;
    public final String title;
    public final String description;
    public final String text;
    /**
     * Compared with List.equals, so two instances differ when the same paths appear in another
     * order.
     */
    public final List imagePaths;
    public final String url;
    public final String thumbnailUrl;
    public final String filePath;
    public final String mimeType;
    public final String videoPath;
    public final String thumbnailPath;

    /**
     * Parameters follow list indices 0 to 10 of the codec. Any may be null, and the list passed as
     * imagePaths is stored as given.
     */
    public ShareData(ShareContentType contentType, String title, String description, String text, List imagePaths, String url, String thumbnailUrl, String filePath, String mimeType, String videoPath, String thumbnailPath) {
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.text = text;
        this.imagePaths = imagePaths;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.videoPath = videoPath;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareData)) {
            return false;
        }
        ShareData shareData = (ShareData) obj;
        // contentType is an enum, so identity comparison is enough; the remaining fields use
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.contentType != shareData.contentType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, shareData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, shareData.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, shareData.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePaths, shareData.imagePaths)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, shareData.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, shareData.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, shareData.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, shareData.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoPath, shareData.videoPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailPath, shareData.thumbnailPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ShareContentType contentType = this.contentType;
        // Each step adds a field's hash, 0 for null, then multiplies by 31; the last field is
        // added without multiplying. With only title set, the result is title.hashCode() times 31
        // to the ninth, wrapping on int overflow. With only thumbnailPath "a", it is 97.
        int result = (contentType == null ? 0 : contentType.hashCode()) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String text = this.text;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        List imagePaths = this.imagePaths;
        result = (result + (imagePaths == null ? 0 : imagePaths.hashCode())) * 31;
        String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        result = (result + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 31;
        String filePath = this.filePath;
        result = (result + (filePath == null ? 0 : filePath.hashCode())) * 31;
        String mimeType = this.mimeType;
        result = (result + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
        String videoPath = this.videoPath;
        result = (result + (videoPath == null ? 0 : videoPath.hashCode())) * 31;
        String thumbnailPath = this.thumbnailPath;
        return result + (thumbnailPath != null ? thumbnailPath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, with imagePaths shown through the list's own
        // toString.
        StringBuilder sb = new StringBuilder("ShareData(contentType=");
        sb.append(this.contentType);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", imagePaths=");
        sb.append(this.imagePaths);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", videoPath=");
        sb.append(this.videoPath);
        sb.append(", thumbnailPath=");
        return Strings.finish(sb, this.thumbnailPath, ")");
    }
}
