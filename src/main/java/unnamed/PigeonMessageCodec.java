/*
 * Extends Flutter's StandardMessageCodec so channels can carry app enums and data classes, with
 * one class serving several channel families picked by codecType. readValueOfType and writeValue
 * switch on it in matching order. Writing puts a tag byte first, then either the enum's raw number
 * or a list of the object's fields, all sent back through writeValue, so nested custom values such
 * as the ShareContentType inside a ShareData get their own tags. Reading reverses this: readValue
 * decodes the nested payload, then an enum constant is looked up by raw number or the object is
 * rebuilt from the list by position. Values with no custom tag go to the standard codec.
 */
package unnamed;

import app.channel.ChannelState;
import app.channel.DetectorMode;
import app.channel2.ChannelPayload;
import app.share.ShareMediaType;

import io.flutter.plugin.common.StandardMessageCodec;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

// Custom type tags start at 129, which reads back as -127 from a signed byte.
public final class PigeonMessageCodec extends StandardMessageCodec {
    /**
     * Selects which set of custom types this instance handles: 0 share types, 1 ChannelState, 2
     * DetectorMode, 3 social_share types (app.share), 4 none, and any other value ChannelPayload. Tag numbers
     * repeat across sets. Tag 129 means ShareContentType under 0 but ChannelState under 1, so both
     * ends of a channel must use the same codecType.
     */
    public final int codecType;

    public PigeonMessageCodec(int codecType) {
        this.codecType = codecType;
    }

    /**
     * Called by StandardMessageCodec.readValue after it has consumed the tag byte, so buffer sits
     * at the payload. Tags -126 to -123 are 130 to 133 read as signed bytes. A null payload, a
     * payload that is not a List, or a raw number matching no constant each give null rather than
     * an error.
     */
    @Override // io.flutter.plugin.common.StandardMessageCodec
    public final Object readValueOfType(byte b, ByteBuffer buffer) {
        switch (this.codecType) {
            case 0: {
                Intrinsics.checkNotNullParameter(buffer, "buffer");
                if (b == -127) {
                    Long number = (Long) readValue(buffer);
                    if (number == null) {
                        return null;
                    }
                    // The raw number is narrowed to int and compared with each constant's raw in
                    // values() order, so the first constant with that raw wins.
                    int raw = (int) number.longValue();
                    for (ShareContentType contentType : ShareContentType.values()) {
                        if (contentType.raw == raw) {
                            return contentType;
                        }
                    }
                    return null;
                }
                if (b == -126) {
                    Long number = (Long) readValue(buffer);
                    if (number == null) {
                        return null;
                    }
                    int raw = (int) number.longValue();
                    for (SharePlatform platform : SharePlatform.values()) {
                        if (platform.raw == raw) {
                            return platform;
                        }
                    }
                    return null;
                }
                if (b == -125) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list == null) {
                        return null;
                    }
                    // List positions must match the fields array built in writeValue. Element 0
                    // already arrives as a ShareContentType because its own tag 129 was decoded by
                    // the nested readValue. A list shorter than 11 makes get throw
                    // IndexOutOfBoundsException.
                    return new ShareData((ShareContentType) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3), (List) list.get(4), (String) list.get(5), (String) list.get(6), (String) list.get(7), (String) list.get(8), (String) list.get(9), (String) list.get(10));
                }
                if (b == -124) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list == null) {
                        return null;
                    }
                    // Worked example: writing a ShareResult emits 132, then the list [success,
                    // errorCode, errorMessage]; here tag -124 reads that list back and passes its
                    // three elements to the constructor in the same order.
                    return new ShareResult((Boolean) list.get(0), (String) list.get(1), (String) list.get(2));
                }
                if (b == -123) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list == null) {
                        return null;
                    }
                    // Element 0 was decoded through tag 130, so it is already a SharePlatform.
                    return new PlatformInfo((SharePlatform) list.get(0), (Boolean) list.get(1), (String) list.get(2), (String) list.get(3));
                }
                // Tags with no custom meaning under codecType 0 are left to the standard codec.
                return super.readValueOfType(b, buffer);
            }
            // Only tag 129 is custom here, mapping to ChannelState; every other tag, including 130
            // to 133, gets standard handling.
            case 1: {
                Intrinsics.checkNotNullParameter(buffer, "buffer");
                if (b != -127) {
                    return super.readValueOfType(b, buffer);
                }
                Long number = (Long) readValue(buffer);
                if (number != null) {
                    int raw = (int) number.longValue();
                    for (ChannelState state : ChannelState.values()) {
                        if (state.raw == raw) {
                            return state;
                        }
                    }
                }
                return null;
            }
            // Same shape as case 1, with DetectorMode behind tag 129.
            case 2: {
                Intrinsics.checkNotNullParameter(buffer, "buffer");
                if (b != -127) {
                    return super.readValueOfType(b, buffer);
                }
                Long number = (Long) readValue(buffer);
                if (number != null) {
                    int raw = (int) number.longValue();
                    for (DetectorMode mode : DetectorMode.values()) {
                        if (mode.raw == raw) {
                            return mode;
                        }
                    }
                }
                return null;
            }
            // Mirrors case 0 but builds the app.share types, whose ShareData carries a twelfth
            // field.
            case 3: {
                Intrinsics.checkNotNullParameter(buffer, "buffer");
                if (b == -127) {
                    Long number = (Long) readValue(buffer);
                    if (number == null) {
                        return null;
                    }
                    int raw = (int) number.longValue();
                    for (ShareMediaType mediaType : ShareMediaType.values()) {
                        if (mediaType.raw == raw) {
                            return mediaType;
                        }
                    }
                    return null;
                }
                if (b == -126) {
                    Long number = (Long) readValue(buffer);
                    if (number == null) {
                        return null;
                    }
                    int raw = (int) number.longValue();
                    for (app.share.SharePlatform platform : app.share.SharePlatform.values()) {
                        if (platform.raw == raw) {
                            return platform;
                        }
                    }
                    return null;
                }
                if (b == -125) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list == null) {
                        return null;
                    }
                    // Index 11 is username, placed last by writeValue, so this list must hold 12
                    // elements.
                    return new app.share.ShareData((ShareMediaType) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3), (List) list.get(4), (String) list.get(5), (String) list.get(6), (String) list.get(7), (String) list.get(8), (String) list.get(9), (String) list.get(10), (String) list.get(11));
                }
                if (b == -124) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list == null) {
                        return null;
                    }
                    return new app.share.ShareResult((Boolean) list.get(0), (String) list.get(1), (String) list.get(2));
                }
                if (b == -123) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list == null) {
                        return null;
                    }
                    return new app.share.PlatformInfo((app.share.SharePlatform) list.get(0), (Boolean) list.get(1), (String) list.get(2), (String) list.get(3));
                }
                return super.readValueOfType(b, buffer);
            }
            // No custom tags: every value is decoded by the standard codec.
            case 4:
                Intrinsics.checkNotNullParameter(buffer, "buffer");
                return super.readValueOfType(b, buffer);
            // Covers every codecType not matched above; tag 129 carries a ChannelPayload as a
            // 7-element list whose last element is a Map.
            default: {
                Intrinsics.checkNotNullParameter(buffer, "buffer");
                if (b != -127) {
                    return super.readValueOfType(b, buffer);
                }
                Object value = readValue(buffer);
                List list = value instanceof List ? (List) value : null;
                if (list != null) {
                    return new ChannelPayload((String) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3), (String) list.get(4), (String) list.get(5), (Map) list.get(6));
                }
                return null;
            }
        }
    }

    /**
     * Encodes value and recurses for its parts. The field lists built here are passed back to this
     * method, which hands them to super. StandardMessageCodec then writes each element through
     * writeValue again, reaching these branches for nested enums. Null, strings, numbers, plain
     * lists and maps go straight to super.
     */
    @Override // io.flutter.plugin.common.StandardMessageCodec
    public final void writeValue(ByteArrayOutputStream stream, Object value) {
        switch (this.codecType) {
            case 0:
                Intrinsics.checkNotNullParameter(stream, "stream");
                if (value instanceof ShareContentType) {
                    // The tag must precede the payload because the reader dispatches on it before
                    // decoding anything; the raw number then gets the standard numeric encoding.
                    stream.write(129);
                    writeValue(stream, ((ShareContentType) value).raw);
                    break;
                } else if (value instanceof SharePlatform) {
                    stream.write(130);
                    writeValue(stream, ((SharePlatform) value).raw);
                    break;
                } else if (value instanceof ShareData) {
                    stream.write(131);
                    ShareData shareData = (ShareData) value;
                    // Slot order is the wire format: readValueOfType reads the same indices, so
                    // adding or moving a field needs the same change on both sides of the channel.
                    Object[] fields = new Object[11];
                    fields[0] = shareData.contentType;
                    fields[1] = shareData.title;
                    fields[2] = shareData.description;
                    fields[3] = shareData.text;
                    fields[4] = shareData.imagePaths;
                    fields[5] = shareData.url;
                    fields[6] = shareData.thumbnailUrl;
                    fields[7] = shareData.filePath;
                    fields[8] = shareData.mimeType;
                    fields[9] = shareData.videoPath;
                    fields[10] = shareData.thumbnailPath;
                    writeValue(stream, CollectionsKt.listOf(fields));
                    break;
                } else if (value instanceof ShareResult) {
                    stream.write(132);
                    writeValue(stream, CollectionsKt.listOf(new Object[]{((ShareResult) value).success, ((ShareResult) value).errorCode, ((ShareResult) value).errorMessage}));
                    break;
                } else if (value instanceof PlatformInfo) {
                    stream.write(133);
                    // The order platform, isInstalled, appName, packageName matches the
                    // constructor call used when tag -123 is read.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{((PlatformInfo) value).platform, ((PlatformInfo) value).isInstalled, ((PlatformInfo) value).appName, ((PlatformInfo) value).packageName}));
                    break;
                } else {
                    // Also reached for the field lists built in the branches above, which the
                    // standard codec writes element by element.
                    super.writeValue(stream, value);
                    break;
                }
            case 1:
                Intrinsics.checkNotNullParameter(stream, "stream");
                if (value instanceof ChannelState) {
                    stream.write(129);
                    writeValue(stream, ((ChannelState) value).raw);
                    break;
                } else {
                    super.writeValue(stream, value);
                    break;
                }
            case 2:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // DetectorMode reuses tag 129, so a reader with codecType 1 would look this raw
                // number up among ChannelState constants instead.
                if (value instanceof DetectorMode) {
                    stream.write(129);
                    writeValue(stream, ((DetectorMode) value).raw);
                    break;
                } else {
                    super.writeValue(stream, value);
                    break;
                }
            case 3:
                Intrinsics.checkNotNullParameter(stream, "stream");
                if (value instanceof ShareMediaType) {
                    stream.write(129);
                    writeValue(stream, ((ShareMediaType) value).raw);
                    break;
                } else if (value instanceof app.share.SharePlatform) {
                    // app.share.SharePlatform, not the same-package SharePlatform, takes tag 130
                    // under this codecType.
                    stream.write(130);
                    writeValue(stream, ((app.share.SharePlatform) value).raw);
                    break;
                } else if (value instanceof app.share.ShareData) {
                    stream.write(131);
                    app.share.ShareData shareData = (app.share.ShareData) value;
                    // Twelve slots, one more than the codecType 0 ShareData, with username last at
                    // index 11.
                    Object[] fields = new Object[12];
                    fields[0] = shareData.contentType;
                    fields[1] = shareData.title;
                    fields[2] = shareData.description;
                    fields[3] = shareData.text;
                    fields[4] = shareData.imagePaths;
                    fields[5] = shareData.url;
                    fields[6] = shareData.thumbnailUrl;
                    fields[7] = shareData.filePath;
                    fields[8] = shareData.mimeType;
                    fields[9] = shareData.videoPath;
                    fields[10] = shareData.thumbnailPath;
                    fields[11] = shareData.username;
                    writeValue(stream, CollectionsKt.listOf(fields));
                    break;
                } else if (value instanceof app.share.ShareResult) {
                    stream.write(132);
                    writeValue(stream, CollectionsKt.listOf(new Object[]{((app.share.ShareResult) value).success, ((app.share.ShareResult) value).errorCode, ((app.share.ShareResult) value).errorMessage}));
                    break;
                } else if (value instanceof app.share.PlatformInfo) {
                    stream.write(133);
                    writeValue(stream, CollectionsKt.listOf(new Object[]{((app.share.PlatformInfo) value).platform, ((app.share.PlatformInfo) value).isInstalled, ((app.share.PlatformInfo) value).appName, ((app.share.PlatformInfo) value).packageName}));
                    break;
                } else {
                    super.writeValue(stream, value);
                    break;
                }
            case 4:
                Intrinsics.checkNotNullParameter(stream, "stream");
                super.writeValue(stream, value);
                break;
            default:
                // Any codecType outside 0 to 4 writes ChannelPayload under tag 129.
                Intrinsics.checkNotNullParameter(stream, "stream");
                if (value instanceof ChannelPayload) {
                    stream.write(129);
                    ChannelPayload channelPayload = (ChannelPayload) value;
                    // The field order id, name, kind, title, body, link, extras must match the
                    // indices read for tag -127 in the default read branch.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{channelPayload.id, channelPayload.name, channelPayload.kind, channelPayload.title, channelPayload.body, channelPayload.link, channelPayload.extras}));
                    break;
                } else {
                    super.writeValue(stream, value);
                    break;
                }
        }
    }
}
