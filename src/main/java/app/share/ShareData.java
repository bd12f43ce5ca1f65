/*
 * Immutable record of everything one share request can carry: content type, title, description and
 * text, image paths, link and thumbnail URL, file and video paths with a MIME type, and a
 * username. Every field may be null, and none is checked. Equality, hashing and the text form each
 * cover all twelve fields in the constructor's order, so records that are equal always hash the
 * same.
 */
package app.share;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShareData {
    public final ShareMediaType contentType;
    public final String description;
    public final List<String> imagePaths;
    public final String mimeType;
    public final String text;
    public final String thumbnailPath;
    public final String thumbnailUrl;
    public final String title;
    public final String url;
    public final String username;
    public final String videoPath;
    public final String filePath;

    /**
     * Arguments are stored as given. The imagePaths list is kept by reference, so a caller that
     * later changes that list also changes this record's equality and hash.
     */
    public ShareData(ShareMediaType contentType, String title, String description, String text, List imagePaths, String url, String thumbnailUrl, String filePath, String mimeType, String videoPath, String thumbnailPath, String username) {
        super();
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
        this.username = username;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // Any object that is not a ShareData, including null, is unequal.
        if (!(object instanceof ShareData)) return false;

        // contentType is compared by reference and imagePaths by the list's own equals. For
        // standard lists that means the same elements in the same order. The remaining fields use
        // null-safe string equality.
        if (contentType != ((ShareData) object).contentType) return false;
        if (!Intrinsics.areEqual(title, ((ShareData) object).title)) return false;
        if (!Intrinsics.areEqual(description, ((ShareData) object).description)) return false;
        if (!Intrinsics.areEqual(text, ((ShareData) object).text)) return false;
        if (!Intrinsics.areEqual(imagePaths, ((ShareData) object).imagePaths)) return false;
        if (!Intrinsics.areEqual(url, ((ShareData) object).url)) return false;
        if (!Intrinsics.areEqual(thumbnailUrl, ((ShareData) object).thumbnailUrl)) return false;
        if (!Intrinsics.areEqual(filePath, ((ShareData) object).filePath)) return false;
        if (!Intrinsics.areEqual(mimeType, ((ShareData) object).mimeType)) return false;
        if (!Intrinsics.areEqual(videoPath, ((ShareData) object).videoPath)) return false;
        if (!Intrinsics.areEqual(thumbnailPath, ((ShareData) object).thumbnailPath)) return false;
        if (!Intrinsics.areEqual(username, ((ShareData) object).username)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the twelve fields left to right as result = result * 31 + fieldHash, with a null
        // field adding 0 and int overflow wrapping.
        int partial;
        int result;
        int fieldHash;
        String string;
        List list;
        ShareMediaType shareMediaType = contentType;
        if (shareMediaType == null) {
            partial = 0;
        } else {
            partial = shareMediaType.hashCode();
        }
        partial *= 31;
        string = title;
        int usernameHash = 0;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        // With contentType null and title "a", result is (0 + 97) * 31 = 3007 at this point.
        result = (partial + fieldHash) * 31;
        string = description;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result = (result + fieldHash) * 31;
        string = text;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result = (result + fieldHash) * 31;
        list = imagePaths;
        if (list == null) {
            partial = 0;
        } else {
            partial = list.hashCode();
        }
        // partial is reused here for the list's hash, which depends on element order just as
        // equals does.
        partial = (result + partial) * 31;
        string = url;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result = (partial + fieldHash) * 31;
        string = thumbnailUrl;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result = (result + fieldHash) * 31;
        string = filePath;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result = (result + fieldHash) * 31;
        string = mimeType;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result = (result + fieldHash) * 31;
        string = videoPath;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result = (result + fieldHash) * 31;
        string = thumbnailPath;
        if (string == null) {
            fieldHash = 0;
        } else {
            fieldHash = string.hashCode();
        }
        result = (result + fieldHash) * 31;
        string = username;
        // A null username returns the running total unchanged, the same as adding 0, so a record
        // with all fields null hashes to 0.
        if (string == null) return result;

        usernameHash = string.hashCode();
        return result + usernameHash;
    }

    @Override
    public final String toString() {
        // Fields print in constructor order, with null shown as "null" and imagePaths rendered by
        // the list's own toString.
        StringBuilder stringBuilder = new StringBuilder("ShareData(contentType=");
        stringBuilder.append(contentType);
        stringBuilder.append(", title=");
        stringBuilder.append(title);
        stringBuilder.append(", description=");
        stringBuilder.append(description);
        stringBuilder.append(", text=");
        stringBuilder.append(text);
        stringBuilder.append(", imagePaths=");
        stringBuilder.append(imagePaths);
        stringBuilder.append(", url=");
        stringBuilder.append(url);
        stringBuilder.append(", thumbnailUrl=");
        stringBuilder.append(thumbnailUrl);
        stringBuilder.append(", filePath=");
        stringBuilder.append(filePath);
        stringBuilder.append(", mimeType=");
        stringBuilder.append(mimeType);
        stringBuilder.append(", videoPath=");
        stringBuilder.append(videoPath);
        stringBuilder.append(", thumbnailPath=");
        stringBuilder.append(thumbnailPath);
        stringBuilder.append(", username=");
        stringBuilder.append(username);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
