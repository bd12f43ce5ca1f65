/*
 * Bundles several unrelated roles into one class, chosen by the constructor and recorded in state:
 * an ImageReader wrapper (0), a recording-result callback (1), a push message tap (2), two value
 * decryptors (3 from stored code parts, 4 from given key parameters), a Sentry baggage map (5), a
 * share session (6) and a camera-characteristics holder (7). The fields source, holder and enabled
 * mean something different in each role, so a method only works on an instance built by the
 * matching constructor; otherwise its casts fail. Static helpers beside these resolve a requested
 * DynamicRange against candidate ranges and build or convert baggage for Sentry tracing.
 */
package app.imagetask;

import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.core.util.Preconditions;

import app.adapter.BindResult;
import app.adapter.MessageCallback;
import app.adapter.MessageFormatter;
import app.adapter.MessageTarget;
import app.adapter.PacketHeader;
import app.adapter.PacketReceiver;
import app.adapter.PushMessage;
import app.adapter.TypedHolder;

import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import io.sentry.ILogger;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;
import io.sentry.SentryTracer;
import io.sentry.SpanContext;
import io.sentry.TraceContext;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

public final class CipherHelper implements capture.ImageSource, reader.ImageReaderSource, MessageCallback, MessageTarget {
    /**
     * Role payload: the ImageReader (0), the pending result (1), the " RCV "/" Sent " label (2),
     * the preference store (3), the derived key once computed (4), the baggage map (5), the
     * session id (6) or the characteristics (7).
     */
    public Object source;
    /**
     * Role partner: the private lock object (0), the controller (1), the formatter (2), the
     * derived key once computed (3), the key parameters (4), the logger (5), the ShareSession (6)
     * or the TypedHolder (7).
     */
    public Object holder;
    /**
     * Role flag: true while no image listener is set (0), the active flag (1), incoming direction
     * (2), key already derived (3, 4), baggage still writable (5), ten-bit capability present (7).
     */
    public boolean enabled;
    // Selects which role this instance serves; set by each constructor.
    public int state;

    /**
     * Builds baggage from an error event using a writable map, fills each entry with null where
     * the event lacks the value, then freezes it. Sample rate and sampled are always stored as
     * null here, unlike populateBaggage.
     */
    public static CipherHelper createBaggage(SentryEvent event, SentryOptions options) {
        CipherHelper baggage = new CipherHelper(options.getLogger());
        SpanContext spanContext = event.b.a();
        baggage.putEntry("sentry-trace_id", spanContext != null ? spanContext.a_4.toString() : null);
        baggage.putEntry("sentry-public_key", options.retrieveParsedDsn().b);
        baggage.putEntry("sentry-release", event.f);
        baggage.putEntry("sentry-environment", event.g);
        io.sentry.protocol.User user = event.i;
        baggage.putEntry("sentry-user_segment", user != null ? resolveUserSegment(user) : null);
        baggage.putEntry("sentry-transaction", event.v);
        baggage.putEntry("sentry-sample_rate", null);
        baggage.putEntry("sentry-sampled", null);
        // A replay id in the event's contexts is moved into the baggage and removed from the
        // event, unless its string equals that of SentryId.b.
        Object replayId = event.b.get("replay_id");
        if (replayId != null && !replayId.toString().equals(io.sentry.protocol.SentryId.b.toString())) {
            baggage.putEntry("sentry-replay_id", replayId.toString());
            event.b.remove("replay_id");
        }
        // Freezing makes every later putEntry a no-op, so the baggage keeps exactly what was set
        // above.
        baggage.enabled = false;
        return baggage;
    }

    /**
     * Narrows the caller's constraint set in place to the part it shares with the dynamic range's
     * constraints. A range with no constraints leaves the set unchanged. Example: {A, B} with
     * range constraints {B, C} becomes {B}; {A} with {C} has nothing in common and throws.
     */
    public static void updateConstraints(HashSet constraints, DynamicRange dynamicRange, TypedHolder typedHolder) {
        boolean notEmpty = !constraints.isEmpty();
        Preconditions.checkState(notEmpty, "Cannot update already-empty constraints.");
        Set rangeConstraints = ((profiles.DynamicRangeProfiles) typedHolder.value).getConstraints(dynamicRange);
        if (!rangeConstraints.isEmpty()) {
            // Copy taken before retainAll so the error message can still list the constraints as
            // they were before narrowing.
            HashSet existing = new HashSet(constraints);
            constraints.retainAll(rangeConstraints);
            if (constraints.isEmpty()) {
                String joinedConstraints = TextUtils.join("\n  ", rangeConstraints);
                String joinedExisting = TextUtils.join("\n  ", existing);
                StringBuilder message = new StringBuilder();
                message.append("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ");
                message.append(dynamicRange);
                message.append("\nConstraints:\n  ");
                message.append(joinedConstraints);
                message.append("\nExisting constraints:\n  ");
                message.append(joinedExisting);
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * Role 1: reports stream state to the controller once pendingResult completes, using active to
     * pick the new state.
     */
    public CipherHelper(recorder.RecordingController controller, async.PendingResult pendingResult, boolean active) {
        this.state = 1;
        this.holder = controller;
        this.source = pendingResult;
        this.enabled = active;
    }

    /**
     * Role 6: the session id is kept both as source and inside the ShareSession built from it.
     */
    public CipherHelper(XhsNote xhsNote) {
        this.state = 6;
        this.enabled = false;
        String sessionId = XhsShareSdkTools.generateSessionId(xhsNote);
        this.source = sessionId;
        this.holder = new sharing.ShareSession(sessionId);
    }

    /**
     * Role 5: baggage over the given map; mutable decides whether putEntry writes at all.
     */
    public CipherHelper(HashMap hashMap, boolean mutable, ILogger iLogger) {
        this.state = 5;
        this.source = hashMap;
        this.holder = iLogger;
        this.enabled = mutable;
    }

    /**
     * Role 2: the direction label is spliced straight into each log line, so its surrounding
     * spaces separate the date from "Blob".
     */
    public CipherHelper(MessageFormatter messageFormatter, boolean incoming) {
        this.state = 2;
        this.holder = messageFormatter;
        this.enabled = incoming;
        this.source = incoming ? " RCV " : " Sent ";
    }

    /**
     * Role 7: enabled ends true only when the capability list exists and contains the ten-bit
     * dynamic range capability; a null list leaves it false.
     */
    public CipherHelper(cameracompat.CharacteristicsCompat characteristics) {
        this.state = 7;
        this.source = characteristics;
        this.holder = TypedHolder.fromCameraCharacteristics(characteristics);
        int[] capabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean hasCapability = false;
        if (capabilities != null) {
            int length = capabilities.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                } else if (capabilities[index] == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT) {
                    hasCapability = true;
                    break;
                } else {
                    index++;
                }
            }
        }
        this.enabled = hasCapability;
    }

    /**
     * Role 0: a fresh private object serves as the lock for every reader call, and enabled starts
     * true because no listener is set yet.
     */
    public CipherHelper(ImageReader imageReader) {
        this.state = 0;
        this.holder = new Object();
        this.enabled = true;
        this.source = imageReader;
    }

    /**
     * Role 4: source stays null until the first decryptValue call derives a key from these
     * parameters.
     */
    public CipherHelper(com.tekartik.sqflite.i_2 keyParams) {
        this.state = 4;
        this.enabled = false;
        this.holder = keyParams;
    }

    /**
     * Role 3: holder stays null until the first decryptValue call derives a key from the store.
     */
    public CipherHelper(prefs.PreferenceStore store) {
        this.state = 3;
        this.enabled = false;
        this.source = store;
    }

    /**
     * Writable baggage over a new empty map, the form createBaggage fills before freezing.
     */
    public CipherHelper(ILogger iLogger) {
        this(new HashMap(), true, iLogger);
    }

    /**
     * Returns the first candidate, in the set's insertion order, that is supported and compatible
     * with the request, or null. A request with encoding 1 never gets a candidate, and candidates
     * with encoding 1 are skipped.
     */
    public static DynamicRange findCompatibleRange(DynamicRange dynamicRange, LinkedHashSet<DynamicRange> candidates, HashSet supported) {
        int rangeEncoding = dynamicRange.encoding;
        if (rangeEncoding == 1) {
            return null;
        }
        Iterator<DynamicRange> it = candidates.iterator();
        while (it.hasNext()) {
            DynamicRange candidate = it.next();
            // Every candidate visited must be non-null and fully specified, otherwise this throws
            // instead of skipping it.
            Preconditions.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.");
            Preconditions.checkState(candidate.isFullySpecified(), "Fully specified DynamicRange must have fully defined encoding.");
            if (candidate.encoding != 1 && isCompatibleInSet(dynamicRange, candidate, supported)) {
                return candidate;
            }
        }
        return null;
    }

    public static boolean isCompatibleInSet(DynamicRange dynamicRange, DynamicRange candidate, HashSet supported) {
        // An unsupported candidate is rejected before compatibility is checked; the loggability
        // result is not used.
        if (!supported.contains(candidate)) {
            logging.CameraLog.isLoggable(Log.DEBUG, "DynamicRangeResolver");
            return false;
        }
        return isRangeCompatible(dynamicRange, candidate);
    }

    /**
     * Pattern.matches needs the whole string to match: "[!0a1B]" and "[!]" are true, "[!0a1B]x"
     * and "[!0g]" are false, and null or empty is false.
     */
    public static boolean isEncryptedValue(String value) {
        return !TextUtils.isEmpty(value) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", value);
    }

    /**
     * Encoding 0 in the request accepts any candidate encoding, 2 accepts any but 1, and any other
     * value needs an equal encoding; a bit depth of 0 accepts any depth, else depths must be
     * equal. Example: (2, 0) vs (1, 8) is false, (0, 10) vs (3, 10) is true, (3, 8) vs (3, 10) is
     * false.
     */
    public static boolean isRangeCompatible(DynamicRange dynamicRange, DynamicRange candidate) {
        Preconditions.checkState(candidate.isFullySpecified(), "Fully specified range is not actually fully specified.");
        int rangeEncoding = dynamicRange.encoding;
        int candidateEncoding = candidate.encoding;
        if ((rangeEncoding != 2 || candidateEncoding != 1) && (rangeEncoding == 2 || rangeEncoding == 0 || rangeEncoding == candidateEncoding)) {
            int bitDepth = dynamicRange.bitDepth;
            if (bitDepth == 0 || bitDepth == candidate.bitDepth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the user's direct segment value and falls back to the "segment" key of the user's
     * data map; null when neither exists.
     */
    public static String resolveUserSegment(io.sentry.protocol.User user) {
        String segment = user.d;
        if (segment != null) {
            return segment;
        }
        ConcurrentHashMap data = user.h;
        if (data != null) {
            return (String) data.get("segment");
        }
        return null;
    }

    /**
     * Converts baggage to a TraceContext, returning null unless both trace id and public key are
     * present.
     */
    public final TraceContext toTraceContext() {
        String traceId = getEntry("sentry-trace_id");
        String replayId = getEntry("sentry-replay_id");
        String publicKey = getEntry("sentry-public_key");
        if (traceId != null && publicKey != null) {
            TraceContext traceContext = new TraceContext(new io.sentry.protocol.SentryId(traceId), publicKey, getEntry("sentry-release"), getEntry("sentry-environment"), getEntry("sentry-user_id"), getEntry("sentry-user_segment"), getEntry("sentry-transaction"), getEntry("sentry-sample_rate"), getEntry("sentry-sampled"), replayId != null ? new io.sentry.protocol.SentryId(replayId) : null);
            ConcurrentHashMap unknownEntries = new ConcurrentHashMap();
            // Entries whose key is outside io.sentry.b_2.a and whose value is non-null are carried
            // over as extra data, with the first "sentry-" removed: "sentry-foo" becomes "foo" and
            // "mykey" stays "mykey".
            Iterator it = ((HashMap) this.source).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) it.next();
                String key = (String) mapEntry.getKey();
                String value = (String) mapEntry.getValue();
                if (!io.sentry.b_2.a.contains(key) && value != null) {
                    unknownEntries.put(key.replaceFirst("sentry-", ""), value);
                }
            }
            traceContext.k = unknownEntries;
            return traceContext;
        }
        return null;
    }

    @Override
    public final ImageProxy acquireLatestImage() {
        ImageProxy proxy;
        // Every reader call holds the same lock, so acquire, listener changes and close never
        // overlap.
        synchronized (this.holder) {
            Image image = null;
            try {
                image = ((ImageReader) this.source).acquireLatestImage();
            } catch (RuntimeException e) {
                // a reader that is not initialised yet yields no image
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            // A null image, whether none is queued or the reader was not ready, yields null
            // instead of a proxy.
            if (image != null) {
                proxy = new ImageProxyImpl(image);
            } else {
                proxy = null;
            }
        }
        return proxy;
    }

    @Override
    public final ImageProxy acquireNextImage() {
        ImageProxy proxy;
        synchronized (this.holder) {
            Image image = null;
            try {
                // Same handling as acquireLatestImage, but takes the next queued image instead of
                // the newest.
                image = ((ImageReader) this.source).acquireNextImage();
            } catch (RuntimeException e) {
                // a reader that is not initialised yet yields no image
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image != null) {
                proxy = new ImageProxyImpl(image);
            } else {
                proxy = null;
            }
        }
        return proxy;
    }

    @Override
    public final void clearListener() {
        synchronized (this.holder) {
            // Marks that no listener is set before detaching it from the reader.
            this.enabled = true;
            ((ImageReader) this.source).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final void close() {
        synchronized (this.holder) {
            ((ImageReader) this.source).close();
        }
    }

    /**
     * Decrypts a hex-encoded value and returns UTF-8 text, or null on any failure. The key is
     * derived on the first call only; a failed derivation is cached as null and enabled is still
     * set, so later calls return null without retrying.
     */
    public final String decryptValue(String value) {
        SecretKeySpec secretKeySpec;
        SecretKeySpec derivedKey;
        String result = null;
        switch (this.state) {
            case 3:
                // the key is derived once from the stored code parts
                if (!this.enabled) {
                    prefs.PreferenceStore store = (prefs.PreferenceStore) this.source;
                    try {
                        String code1 = store.getString("/code/code1", null);
                        String code2 = store.getString("/code/code2", null);
                        String code3 = store.getString("/code/code3", null);
                        // The key parameters are an iteration count of 10000, the four stored code
                        // parts and the algorithm name; a missing part is passed as null.
                        derivedKey = io.sentry.config.a_2.a(new com.tekartik.sqflite.i_2(10000, code1, code2, code3, store.getString("/code/code4", null), "PBKDF2WithHmacSHA1"));
                    } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                        derivedKey = null;
                    }
                    this.holder = derivedKey;
                    this.enabled = true;
                }
                secretKeySpec = (SecretKeySpec) this.holder;
                // Role 3 only accepts values wrapped as "[!hex]": "[!0A1B]" yields "0A1B", which
                // is decoded to two bytes and decrypted.
                if (secretKeySpec != null && isEncryptedValue(value)) {
                    try {
                        result = new String(io.sentry.config.a_2.c(secretKeySpec, encoding.Hex.decode(extractEncryptedHex(value))), "UTF-8");
                    } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
                    }
                }
                break;
            // Any role other than 3 takes this branch, using the key parameters in holder and
            // expecting plain hex without the wrapper.
            default:
                if (!this.enabled) {
                    try {
                        this.source = io.sentry.config.a_2.a((com.tekartik.sqflite.i_2) this.holder);
                    } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                        this.source = null;
                    }
                    this.enabled = true;
                }
                secretKeySpec = (SecretKeySpec) this.source;
                if (secretKeySpec != null && !TextUtils.isEmpty(value)) {
                    try {
                        result = new String(io.sentry.config.a_2.c(secretKeySpec, encoding.Hex.decode(value)), "UTF-8");
                    } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
                    }
                }
                break;
        }
        return result;
    }

    /**
     * find() is anchored at the start but need not reach the end, so "[!ab]rest" yields "ab"; no
     * match yields an empty string.
     */
    public static String extractEncryptedHex(String value) {
        try {
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(value);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return "";
        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * Each size or format getter reads the reader under the shared lock, like the acquire methods.
     */
    @Override
    public final int getHeight() {
        int height;
        synchronized (this.holder) {
            height = ((ImageReader) this.source).getHeight();
        }
        return height;
    }

    @Override
    public final int getImageFormat() {
        int imageFormat;
        synchronized (this.holder) {
            imageFormat = ((ImageReader) this.source).getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.holder) {
            maxImages = ((ImageReader) this.source).getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.holder) {
            surface = ((ImageReader) this.source).getSurface();
        }
        return surface;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.holder) {
            width = ((ImageReader) this.source).getWidth();
        }
        return width;
    }

    @Override
    public final void onFailure(Throwable error) {
        // A cancelled recording future is expected and is not logged as an error.
        if (!(error instanceof CancellationException)) {
            logging.CameraLog.logError("VideoCapture");
        }
    }

    /**
     * Fills baggage from a live transaction; every write goes through putEntry, so a frozen
     * baggage ignores all of them.
     */
    public final void populateBaggage(SentryTracer tracer, io.sentry.protocol.User user, io.sentry.protocol.SentryId replayId, SentryOptions options, android.util.Pair samplingDecision) {
        Double sampleRate;
        Boolean sampled;
        String transaction;
        putEntry("sentry-trace_id", tracer.b.c.a_4.toString());
        putEntry("sentry-public_key", options.retrieveParsedDsn().b);
        putEntry("sentry-release", options.getRelease());
        putEntry("sentry-environment", options.getEnvironment());
        putEntry("sentry-user_segment", user != null ? resolveUserSegment(user) : null);
        io.sentry.protocol.TransactionNameSource nameSource = tracer.n;
        // The transaction name is only shared when its source is known and is not URL.
        if (nameSource != null && !io.sentry.protocol.TransactionNameSource.URL.equals(nameSource)) {
            transaction = tracer.e;
        } else {
            transaction = null;
        }
        putEntry("sentry-transaction", transaction);
        if (replayId != null && !io.sentry.protocol.SentryId.b.equals(replayId)) {
            putEntry("sentry-replay_id", replayId.toString());
        }
        if (samplingDecision == null) {
            sampleRate = null;
        } else {
            sampleRate = (Double) samplingDecision.first;
        }
        // Invalid rates become null; valid ones are written in plain decimal with up to 16
        // fraction digits and Locale.ROOT, so 0.25 gives "0.25" and 1.0 gives "1".
        putEntry("sentry-sample_rate", !common.Utils.isValidSampleRate(sampleRate, false) ? null : new DecimalFormat("#.################", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(sampleRate));
        if (samplingDecision == null) {
            sampled = null;
        } else {
            sampled = (Boolean) samplingDecision.second;
        }
        // Sampled is written as "true" or "false", or null without a sampling decision.
        putEntry("sentry-sampled", sampled != null ? sampled.toString() : null);
    }

    /**
     * Only valid for role 5, where source is the baggage map.
     */
    public final String getEntry(String key) {
        return (String) ((HashMap) this.source).get(key);
    }

    public final void putEntry(String key, String value) {
        // Writes, including null values, happen only while the baggage is writable.
        if (this.enabled) {
            ((HashMap) this.source).put(key, value);
        }
    }

    /**
     * Ignores the result itself; it only pushes the stream state to the controller.
     */
    @Override
    public final void onSuccess(Object result) {
        int streamState;
        recorder.RecordingController controller = (recorder.RecordingController) this.holder;
        // A result that is no longer the controller's active one is stale and ignored, as is a
        // stream already in state 3.
        if (this.source == controller.activeResult && (streamState = controller.streamState) != 3) {
            boolean active = this.enabled;
            int newState = 1;
            if (!active) {
                newState = 2;
            }
            // Example: inactive gives state 2; if the stream is already 2 nothing happens,
            // otherwise state and observer both become 2.
            if (newState != streamState) {
                controller.streamState = newState;
                controller.getStateObserver().setState(newState);
            }
        }
    }

    @Override
    public final void setListener(capture.ImageAvailableListener listener, Executor executor) {
        synchronized (this.holder) {
            // Marks that a listener is set; the callbacks run on the shared handler and go through
            // the adapter with the given executor.
            this.enabled = false;
            ((ImageReader) this.source).setOnImageAvailableListener(new ImageListenerAdapter(this, executor, listener), geometry.AppContextHolder.getHandler());
        }
    }

    /**
     * Logs every message, then answers channel 99999 locally for outgoing messages only: BIND gets
     * a synthetic success result, SECMSG gets an echo, and UBND or other commands get nothing.
     */
    @Override
    public final void onMessage(PushMessage pushMessage) {
        PushMessage reply = null;
        MessageFormatter messageFormatter = (MessageFormatter) this.holder;
        String line = "[Slim] " + messageFormatter.dateFormat.format(new Date()) + ((String) this.source) + " Blob [" + pushMessage.header.command + "," + pushMessage.header.channelId + "," + com.xiaomi.push.service.z0_2.e(pushMessage.getPacketId()) + "]";
        pushlog.PushLog.verbose(line);
        PacketHeader header = pushMessage.header;
        if (header.channelId == 99999) {
            String command = header.command;
            if (!this.enabled) {
                if ("BIND".equals(command)) {
                    pushlog.PushLog.info("build binded result for loopback.");
                    BindResult bindResult = new BindResult();
                    bindResult.hasSucceeded = true;
                    bindResult.succeeded = true;
                    bindResult.hasMessage = true;
                    bindResult.message = "login success.";
                    bindResult.hasReason = true;
                    bindResult.reason = "success";
                    bindResult.hasResult = true;
                    bindResult.result = "success";
                    PushMessage bindReply = new PushMessage();
                    bindReply.setPayload(bindResult.toByteArray(), null);
                    // The reply reuses the request's packet and user ids so listeners can pair it
                    // with the BIND they sent.
                    bindReply.status = 2;
                    bindReply.setChannelId(99999);
                    bindReply.setCommand("BIND", null);
                    bindReply.setPacketId(pushMessage.getPacketId());
                    bindReply.target = null;
                    bindReply.setUserId(pushMessage.getUserId());
                    reply = bindReply;
                } else if ("UBND".equals(command)) {
                    // unbind gets no loopback reply
                } else {
                    if ("SECMSG".equals(command)) {
                        PushMessage secureReply = new PushMessage();
                        secureReply.setChannelId(99999);
                        secureReply.setCommand("SECMSG", null);
                        secureReply.setUserId(pushMessage.getUserId());
                        secureReply.setPacketId(pushMessage.getPacketId());
                        secureReply.status = pushMessage.status;
                        secureReply.target = pushMessage.target;
                        // The echoed payload is re-read from the request using a value looked up
                        // by channel and user id.
                        secureReply.setPayload(pushMessage.getPayload(com.xiaomi.push.service.T_2.b().a(String.valueOf(99999), pushMessage.getUserId()).i), null);
                        reply = secureReply;
                    }
                }
            }
            if (reply != null) {
                // The reply goes to every registered listener except the formatter's own receiver.
                for (Object item : messageFormatter.connection.listeners.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    if (messageFormatter.ownReceiver != entry.getKey()) {
                        ((PacketReceiver) entry.getValue()).onPacket(reply);
                    }
                }
            }
        }
    }
}
