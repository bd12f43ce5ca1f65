/*
 * Static helpers that back a share flow, HTTP header checks, query parsing, error reporting and
 * push statistics. processNote turns a caller's note into one whose media another app can open,
 * calling processImageResource for each image and the video cover. buildShareDeeplink packs such a
 * note into a deep link. buildHeaders runs validateHeaderName and validateHeaderValue over each
 * pair, and parseQuery decodes through urlDecode. init stores the shared callback and a lazily
 * created ContextStore for ReportRegistry; wrapError and wrapResult delegate to describeThrowable
 * and toSingletonList.
 */
package share.helper;

import app.imagetask.CipherHelper;

import geometry.AppContextHolder;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ImageReader;
import android.net.Uri;
import android.support.v4.media.session.o_2;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.adapter.ByteDetector;
import app.adapter.ContextStore;

import com.heytap.msp.push.mode.MessageStat;
import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.xingin.xhssharesdk.model.sharedata.XhsShareAppendInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsShareDeeplinkData;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoResourceBean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.internal.ProgressionUtilKt;

import exceptions.ShareException;

import httpcore.Headers;

import okhttp3.internal.Util;

import io.sentry.A0_2;
import io.sentry.ILogger;
import io.sentry.V0_2;
import io.sentry.SentryLevel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import push.PushHelper;

import reporting.ReportCallback;

import reporting.ReportRegistry;

import session.AppSession;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

import util.Utils;

public abstract class ShareDataHelper {
    /**
     * Replaced on every init call, which also hands the same callback on to ReportRegistry.
     */
    public static ReportCallback callback;
    public static ByteDetector manager;
    /**
     * Marked volatile so that a write from one thread is seen by reads on other threads without
     * locking.
     */
    public static volatile ExecutorService executor;


    public abstract void setActive(boolean b);

    public abstract void setReady(boolean b);

    /**
     * Serializes the note, its append info and session metadata to JSON, then UTF-8 bytes, then
     * Base64 with NO_WRAP, which keeps the payload to one line so it fits a single "data" query
     * parameter. appendQueryParameter percent-encodes the Base64 characters '+', '/' and '='.
     */
    public static Uri buildShareDeeplink(Context context, XhsNote xhsNote,
                                         XhsShareAppendInfo xhsShareAppendInfo,
                                         String sessionId, long callTs) throws JSONException {
        XhsShareDeeplinkData xhsShareDeeplinkData = new XhsShareDeeplinkData();
        xhsShareDeeplinkData.noteInfo = xhsNote;
        xhsShareDeeplinkData.task = xhsShareAppendInfo;
        xhsShareDeeplinkData.shareType = "note";
        xhsShareDeeplinkData.sdkVersion = XhsShareSdkTools.getSdkVersion();
        xhsShareDeeplinkData.thirdAppPackage = XhsShareSdkTools.getCurrentAppPackageName(context);
        // If the app's own version name cannot be found, thirdAppVersion stays unset and the link
        // is still built.
        try {
            xhsShareDeeplinkData.thirdAppVersion = XhsShareSdkTools.getCurrentAppVersionName(context);
        } catch (PackageManager.NameNotFoundException e) {
        }
        xhsShareDeeplinkData.shareSessionId = sessionId;
        xhsShareDeeplinkData.startShareTimestamp = callTs;
        xhsShareDeeplinkData.did = XhsShareSdkTools.getDid(context);
        String dataEncodedStr = Base64.encodeToString(xhsShareDeeplinkData.toJson()
                .toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return Uri.parse("xhsdiscover://share_sdk")
                .buildUpon()
                .appendQueryParameter("data", dataEncodedStr)
                .build();
    }

    public static XhsImageResourceBean processImageResource(Context context, String callingPackageName,
                                                            XhsImageResourceBean imageResource,
                                                            String copyMark) throws IOException,
            InterruptedException, ShareException {
        // The temp file is created before the branch. The network-URL path deletes it again, so
        // only the local-URI path keeps the copy.
        File tempFile = XhsShareSdkTools.createTempFile(copyMark);
        // A resource with a network URL is returned unchanged, because there is nothing local to
        // copy.
        if (!TextUtils.isEmpty(imageResource.getNetworkUrl())) {
            tempFile.delete();
            return imageResource;
        } else if (imageResource.getUri() != null) {
            // 对于本地分享，先复制一份临时文件到应用内
            XhsShareSdkTools.copyFile(context, imageResource.getUri(), tempFile);
            // Copying first means the receiving package gets a URI to this app's own copy, not to
            // the caller's source. A null result is reported as error code 5.
            Uri realUri = XhsShareSdkTools.convertAvailableUri(context, callingPackageName,
                    tempFile);
            if (realUri != null) {
                return new XhsImageResourceBean(realUri);
            } else {
                throw new ShareException(5,
                        "[processImageResource] ConvertAvailableUri error. Path " + "is " + tempFile.getPath());
            }
        } else {
            // Neither a network URL nor a URI: error code 4.
            throw new ShareException(4, "[processImageResource] The " + "imageResource is invalid!");
        }
    }

    public static XhsNote processNote(Context context, String callingPackageName,
                                      XhsNote input, String copyMark)
            throws IOException, InterruptedException, ShareException {
        // Images take priority: if valid image info is present, any video info is ignored.
        if (input.getImageInfo() != null && input.getImageInfo().isValid()) {
            List<XhsImageResourceBean> validImageResourceList = new ArrayList<>();
            for (XhsImageResourceBean imageResourceBean :
                    input.getImageInfo().getImageResourceList()) {
                // Invalid images are dropped silently, so the result can hold fewer images than
                // the input, or none at all.
                if (!imageResourceBean.isValid()) {
                    continue;
                }
                XhsImageResourceBean imageBean = processImageResource(context,
                        callingPackageName, imageResourceBean, copyMark);
                validImageResourceList.add(imageBean);
            }
            return new XhsNote().setTitle(input.getTitle())
                    .setContent(input.getContent()).setImageInfo(new XhsImageInfo(validImageResourceList));
        } else if (input.getVideoInfo() != null) {
            XhsImageResourceBean cover = input.getVideoInfo().getCover();
            // An invalid cover does not fail the share; it is simply dropped as null.
            if (cover != null && cover.isValid()) {
                cover = processImageResource(context, callingPackageName, cover, copyMark);
            } else {
                cover = null;
            }
            XhsVideoResourceBean video = input.getVideoInfo().getVideo();
            // A video with a network URL is passed on as is, like network images.
            if (TextUtils.isEmpty(video.getNetworkUrl())) {
                if (video.getUri() != null) {
                    long fileLength = XhsShareSdkTools.getFileLength(context, video.getUri());
                    XhsShareSdk.a("XhsShare_XhsShareDataProcessor", "The video file length is " + fileLength);

                    Uri realUri;
                    // Only files whose length is known and under 5,242,880 bytes (5 MiB) are
                    // copied. A 3,000,000-byte file is copied, while a 10,000,000-byte file, or
                    // one whose length comes back as -1, is shared in place.
                    if (fileLength >= 0 && fileLength < 5242880L) { // 能拿到小于5MB的视频
                        File tempFile = XhsShareSdkTools.createTempFile(copyMark);
                        XhsShareSdkTools.copyFile(context, video.getUri(), tempFile);
                        realUri = XhsShareSdkTools.convertAvailableUri(context,
                                callingPackageName, tempFile);
                        if (realUri == null) {
                            throw new ShareException(5,
                                    "[processVideoResource] ConvertAvailableUri error. " + "(with copy)");
                        }
                    } else {
                        Uri mockUri = video.getUri();
                        // A content URI is reused after permission is granted. Any other scheme is
                        // taken as a file path and converted from that file.
                        if (TextUtils.equals(mockUri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
                            XhsShareSdkTools.grantUriPermission(context, mockUri);
                            realUri = mockUri;
                            XhsShareSdk.a("XhsShare_XhsShareDataProcessor", "Real uri, it is "+realUri);
                        } else {
                            // fake filepath uri by: uri = Uri.fromFile(new File("xxxxxx"));
                            realUri = XhsShareSdkTools.convertAvailableUri(context,
                                    callingPackageName, new File(mockUri.getPath()));
                            XhsShareSdk.a("XhsShare_XhsShareDataProcessor", "Fake uri, it is "+mockUri);
                        }
                        if (realUri == null) {
                            throw new ShareException(5,
                                    "[processVideoResource] ConvertAvailableUri error. " + "(without copy)");
                        }
                    }
                    video = new XhsVideoResourceBean(realUri);
                } else {
                    // A video with neither a network URL nor a URI: error code 6.
                    throw new ShareException(6, "[processVideoResource] The " + "videoResource is invalid!");
                }
            }
            return new XhsNote().setTitle(input.getTitle())
                    .setContent(input.getContent())
                    .setVideoInfo(new XhsVideoInfo(video, cover));
        } else {
            // Neither valid image info nor video info: error code 7.
            throw new ShareException(7, "[process] The note is invalid!");
        }
    }

    public static final List describeThrowable(Throwable th) {
        // Always three strings: the simple class name, toString(), and the cause followed by the
        // full stack trace.
        return ArraysKt.asList(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
    }

    /**
     * Returns null when there is no handler. Otherwise it builds a dynamic proxy for clazz with
     * this class's loader. Proxy.newProxyInstance only accepts interfaces, so clazz must be one.
     */
    public static Object createProxy(Class<?> clazz, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(ShareDataHelper.class.getClassLoader(), new Class[]{clazz}, invocationHandler));
    }

    public static void validateHeaderName(String name) {
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            // Allows only printable ASCII from '!' to '~', so space, control characters and
            // non-ASCII fail. "Content Type" is rejected at index 7 with 0x20.
            if (!('!' <= charAt && charAt < 127)) {
                throw new IllegalArgumentException(Util.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i, name));
            }
        }
    }

    public static void validateHeaderValue(String value, String name) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            // Values also allow space and tab but no other control character. "a\nb" is rejected
            // at index 1 with 0x0a.
            if (!(charAt == '\t' || (' ' <= charAt && charAt < 127))) {
                String shownValue = "";
                // When Util.isSensitiveHeader reports the name as sensitive, the value is left out
                // of the exception message.
                if (!Util.isSensitiveHeader(name)) {
                    shownValue = ": ".concat(value);
                }
                throw new IllegalArgumentException(Util.format("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt), Integer.valueOf(i), name) + shownValue);
            }
        }
    }

    /**
     * Wraps a new ImageReader with the given size, pixel format and image count in a CipherHelper.
     */
    public static CipherHelper createImageReader(int width, int height, int format, int maxImages) {
        return new CipherHelper(ImageReader.newInstance(width, height, format, maxImages));
    }

    public static final EnumEntries createEnumEntries(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        return EnumEntriesKt.enumEntries(enumArr);
    }

    /**
     * The whole query is decoded before splitting, so encoded separators split too. "x=1&y=%3D"
     * decodes to "x=1&y==", where the y pair splits into three parts and is dropped. Pairs with an
     * empty key or value are skipped, and a repeated key keeps its last value. A null or empty
     * query gives an empty map.
     */
    public static HashMap parseQuery(String query) {
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(query)) {
            for (String pair : StringsKt.split(urlDecode(query), new String[]{"&"}, false, 0).toArray(new String[0])) {
                if (!TextUtils.isEmpty(pair) && StringsKt.contains(pair, "=", false)) {
                    String[] parts = StringsKt.split(pair, new String[]{"="}, false, 0).toArray(new String[0]);
                    if (parts.length == 2) {
                        String key = parts[0];
                        String value = parts[1];
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            hashMap.put(key, value);
                        }
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * Uri.getQueryParameter throws on opaque URIs such as "mailto:x". Any exception here yields
     * null, the same result as a missing key.
     */
    public static String getQueryParamSafe(Uri uri, String key) {
        try {
            return uri.getQueryParameter(key);
        } catch (Exception e) {
            AppSession session = AppContextHolder.getSession();
            if ((session != null ? session.errorReporter : null) != null) {
                e.getMessage();
            }
            return null;
        }
    }

    public static List toSingletonList(Object obj) {
        // Collections.singletonList accepts null and returns an immutable list, so callers cannot
        // add to the result.
        List singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    /**
     * If hint is null, the literal "Hint" takes the place of a class name in the message, which is
     * sent at DEBUG level.
     */
    public static void logTypeMismatch(Class expectedClass, Object hint, ILogger iLogger) {
        SentryLevel logLevel = SentryLevel.DEBUG;
        Object[] args = new Object[2];
        args[0] = hint != null ? hint.getClass().getCanonicalName() : "Hint";
        args[1] = expectedClass.getCanonicalName();
        iLogger.i(logLevel, "%s is not %s", args);
    }

    public static Headers buildHeaders(String... strArr) {
        // Names and values alternate, so an odd count means a name has lost its value.
        if (strArr.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }
        // The array is cloned so that trimming does not alter the caller's array.
        String[] namesAndValues = strArr.clone();
        for (int i = 0; i < namesAndValues.length; i++) {
            String entry = namesAndValues[i];
            if (entry != null) {
                namesAndValues[i] = StringsKt.trim(entry).toString();
            } else {
                throw new IllegalArgumentException("Headers cannot be null");
            }
        }
        // Pairs are validated after trimming, starting at even indices. The loop stops only when
        // i equals lastPair, so lastPair must be reachable from 0 in steps of 2. For 6 entries the
        // pairs start at 0, 2 and 4.
        int lastPair = ProgressionUtilKt.getProgressionLastElement(0, namesAndValues.length - 1, 2);
        // With no entries there is no pair to check, and an empty Headers is built.
        if (lastPair >= 0) {
            int i = 0;
            while (true) {
                String name = namesAndValues[i];
                String value = namesAndValues[i + 1];
                validateHeaderName(name);
                validateHeaderValue(value, name);
                if (i == lastPair) {
                    break;
                }
                i += 2;
            }
        }
        return new Headers(namesAndValues);
    }

    /**
     * Microseconds are truncated to whole milliseconds first. For example, 3,723,004,500 µs
     * becomes 3,723,004 ms: 1 h, then 123,004 ms gives 2 min, then 3,004 ms gives 3 s and 4 ms, so
     * the result is "01:02:03.004". Hours are not capped, so 100 h prints as "100".
     */
    public static String formatDuration(long micros) {
        long totalMillis = TimeUnit.MICROSECONDS.toMillis(micros);
        long hours = TimeUnit.MILLISECONDS.toHours(totalMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds((totalMillis - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes));
        long millis = totalMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds);
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", new Object[]{hours, minutes, seconds, millis});
    }

    public static void serializeSentryEvent(V0_2 event, A0_2 writer, ILogger iLogger) {
        // Every field except contexts is skipped when null, and tags, breadcrumbs and extra are
        // also skipped when empty, so absent fields produce no call at all.
        if (event.a != null) {
            writer.Q("event_id").I(iLogger, event.a);
        }
        writer.Q("contexts").I(iLogger, event.b);
        if (event.c != null) {
            writer.Q("sdk").I(iLogger, event.c);
        }
        if (event.d != null) {
            writer.Q("request").I(iLogger, event.d);
        }
        Map map = event.e;
        if (map != null && !map.isEmpty()) {
            writer.Q("tags").I(iLogger, event.e);
        }
        if (event.f != null) {
            writer.Q("release").w(event.f);
        }
        if (event.g != null) {
            writer.Q("environment").w(event.g);
        }
        if (event.h != null) {
            writer.Q("platform").w(event.h);
        }
        if (event.i != null) {
            writer.Q("user").I(iLogger, event.i);
        }
        if (event.k != null) {
            writer.Q("server_name").w(event.k);
        }
        if (event.l != null) {
            writer.Q("dist").w(event.l);
        }
        List list = event.m;
        if (list != null && !list.isEmpty()) {
            writer.Q("breadcrumbs").I(iLogger, event.m);
        }
        if (event.n != null) {
            writer.Q("debug_meta").I(iLogger, event.n);
        }
        Map map2 = event.o;
        if (map2 != null && !map2.isEmpty()) {
            writer.Q("extra").I(iLogger, event.o);
        }
    }

    /**
     * Can be called more than once; each call replaces callback and ReportRegistry.handler, while
     * the ContextStore is created only on the first call.
     */
    public static void init(Context context, ReportCallback newCallback) {
        callback = newCallback;
        boolean hasCallback = callback != null;
        if (!hasCallback) {
            newCallback = null;
        }
        // lazily create the shared context store (double-checked locking)
        if (ContextStore.instance == null) {
            synchronized (ContextStore.class) {
                if (ContextStore.instance == null) {
                    ContextStore.instance = new ContextStore(context);
                }
            }
        }
        ContextStore contextStore = ContextStore.instance;
        // The object stored in ReportRegistry.handler receives the callback and the shared store,
        // so reports reach both.
        o_2 handler = new o_2(4);
        handler.b = newCallback;
        handler.c = contextStore;
        ReportRegistry.handler = handler;
    }

    /**
     * Null, empty or undecodable input all give "". URLDecoder turns '+' into a space, so
     * "a%2Bb+c" becomes "a+b c", and a malformed escape such as "%zz" throws and falls back to "".
     */
    public static String urlDecode(String str) {
        if (str != null && str.length() != 0) {
            try {
                return URLDecoder.decode(str, Charsets.UTF_8.toString());
            } catch (Exception e) {
                AppSession session = AppContextHolder.getSession();
                if ((session != null ? session.errorReporter : null) != null) {
                    e.getMessage();
                }
            }
        }
        return "";
    }

    /**
     * Returns true only when the stats were handed to the push service's startService. An empty
     * list, a push package that is missing or too old, or any failure while building or sending
     * the intent returns false.
     */
    public static boolean sendPushStats(Context context, List messageStatList) {
        LinkedList linkedList = new LinkedList();
        // The input is copied, so later changes to the caller's list do not affect what is sent.
        linkedList.addAll(messageStatList);
        String packageName = PushHelper.getPushPackageName(context);
        boolean installed = true;
        try {
            context.getPackageManager().getPackageInfo(packageName, 1);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            Utils.getVersionCode(context, packageName);
        }
        if (!linkedList.isEmpty()) {
            String packageName2 = PushHelper.getPushPackageName(context);
            try {
                context.getPackageManager().getPackageInfo(packageName2, 1);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            // the push service only accepts batched stats from version 1017 on
            if (Utils.getVersionCode(context, packageName2) >= 1017) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(PushHelper.getServiceAction(context));
                    intent.setPackage(PushHelper.getPushPackageName(context));
                    intent.putExtra("appPackage", context.getPackageName());
                    intent.putExtra("type", 12291);
                    intent.putExtra("count", linkedList.size());
                    // Each element must be a MessageStat; a wrong type throws inside the try and
                    // the method returns false.
                    ArrayList<String> arrayList = new ArrayList<>();
                    Iterator it = linkedList.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((MessageStat) it.next()).toJsonObject());
                    }
                    intent.putStringArrayListExtra("list", arrayList);
                    context.startService(intent);
                    return true;
                } catch (Exception e2) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The pigeon error reply of the share and environment APIs: [class name, toString, cause and
     * stack trace], as describeThrowable gives it (nothing they call throws a FlutterError).
     */
    public static List wrapError(Throwable th) {
        return describeThrowable(th);
    }

    /** The pigeon success reply: the value alone in a list. */
    public static List wrapResult(Object obj) {
        // A null result still gives a one-element list holding null.
        return toSingletonList(obj);
    }
}
