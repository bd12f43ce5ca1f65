/*
 * One class that plays many unrelated roles, picked by the type code each constructor sets, with
 * value holding the state that role needs: a JSON config, an insertion-ordered map of use-case
 * entries, Sentry options, a weak activity reference, a camera config and more. Each interface
 * method casts value to the type its role expects, so calling a method on an instance built for
 * another role fails with a ClassCastException. Most methods read value only; the use-case methods
 * and the JSON constructor change it in place. A shared, lazily built instance with type 0 and no
 * value is reachable through getInstance.
 */
package app.adapter;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.core.util.Preconditions;

import app.callback.MultiTypeHolder;

import com.xiaomi.push.service.XMPushService;
import com.xingin.xhssharesdk.core.XhsShareActivity;
import com.xingin.xhssharesdk.core.XhsShareSdk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedHolder implements kotlinx.coroutines.flow.Flow, j0.j_2, G.E0_2, l1_2, r1, K.c_2, g2.c_2, m3.a_2, io.sentry.P0_2 {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * instance.
     */
    public static volatile TypedHolder instance = null;
    // Selects the role this instance plays; each constructor sets its own value.
    public final int type;
    public Object value;

    public TypedHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * The marker argument is ignored and value stays null; getInstance builds its shared instance
     * this way with type 0.
     */
    public TypedHolder(int type, boolean marker) {
        this.type = type;
    }

    /**
     * Held weakly so this holder does not keep the activity alive; r() skips the result once the
     * activity has been collected.
     */
    public TypedHolder(XhsShareActivity xhsShareActivity) {
        this.type = 16;
        this.value = new WeakReference(xhsShareActivity);
    }

    /**
     * A null stream, an unreadable one or invalid JSON all leave an empty config. The appInfos
     * entry whose package_name equals packageName is then merged into the config in a way chosen
     * by configuration_version.
     */
    public TypedHolder(InputStream inputStream, String packageName) {
        this.type = 15;
        JSONObject config = null;
        if (inputStream != null) {
            try {
                config = new JSONObject(f1.a_2.A(inputStream));
            } catch (IOException | JSONException unused) {
            }
        }
        if (config == null) {
            config = new JSONObject();
        }
        this.value = config;
        try {
            // A config without appInfos makes getJSONArray throw; the catch at the end leaves the
            // config as parsed.
            JSONArray appInfos = ((JSONObject) this.value).getJSONArray("appInfos");
            JSONObject appInfo = null;
            int index = 0;
            while (true) {
                if (index >= appInfos.length()) {
                    break;
                }
                JSONObject candidate = appInfos.getJSONObject(index);
                // An entry without package_name throws here and ends the whole merge, even if a
                // later entry would match.
                if (candidate.getString("package_name").equals(packageName)) {
                    appInfo = candidate;
                    break;
                }
                index++;
            }
            if (appInfo == null) {
                return;
            }
            BigDecimal defaultVersion = new BigDecimal("0.0");
            // getString reads this.value, so it only works after value was assigned above.
            String versionText = getString("/configuration_version", "");
            // Version text that is missing or not a number stays 0.0, which matches neither
            // branch, so nothing is merged.
            BigDecimal version = defaultVersion;
            try {
                version = BigDecimal.valueOf(Double.parseDouble(versionText));
            } catch (NumberFormatException unused) {
            }
            // compareTo ignores scale, so "2" and "2.0" both match. Version 2.0 copies only app_id
            // into the existing client object, and throws into the outer catch if client is
            // absent; 3.5 merges every key but package_name; 2.5 merges nothing.
            if (version.compareTo(new BigDecimal("2.0")) == 0) {
                ((JSONObject) this.value).getJSONObject("client").put("app_id", appInfo.getString("app_id"));
            } else if (version.compareTo(new BigDecimal("3.0")) >= 0) {
                Iterator<String> keys = appInfo.keys();
                while (true) {
                    if (!keys.hasNext()) {
                        return;
                    }
                    String next = keys.next();
                    if (!"package_name".equals(next)) {
                        putFlattened(next, appInfo.get(next), (JSONObject) this.value);
                    }
                }
            }
        } catch (JSONException unused) {
        }
    }

    public TypedHolder(io.sentry.SentryOptions options) {
        this.type = 18;
        U.e_2.x(options, "options are required");
        this.value = options;
    }

    /**
     * value is the quirk's a field, or null when the quirk list has no AeFpsRangeLegacyQuirk.
     */
    public TypedHolder(G.D0_2 quirks) {
        this.type = 1;
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.b(AeFpsRangeLegacyQuirk.class);
        this.value = aeFpsRangeLegacyQuirk == null ? null : aeFpsRangeLegacyQuirk.a;
    }

    /**
     * The string is ignored; the map is keyed by use-case id and keeps insertion order, which the
     * attach-state queries below follow.
     */
    public TypedHolder(String str) {
        this.type = 7;
        this.value = new LinkedHashMap();
    }

    public TypedHolder(p.l source) {
        this.type = 21;
        this.value = new MultiTypeHolder(source);
    }

    /**
     * Types 11, 19 and 20 get a fresh object; any other type stores the ExtraCroppingQuirk lookup,
     * which may be null.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 11:
                this.value = new SparseIntArray();
                return;
            case 19:
                B2.b_2 factory = new B2.b_2(22);
                this.value = new io.sentry.util.c_2(factory);
                return;
            case 20:
                // A count of one, so a single countDown releases every waiter.
                this.value = new CountDownLatch(1);
                return;
            default:
                this.value = (ExtraCroppingQuirk) A.b_2.a_4.b(ExtraCroppingQuirk.class);
                return;
        }
    }

    public TypedHolder(TextView textView) {
        this.type = 9;
        this.value = new K0.f_2(textView);
    }

    /**
     * An IllegalArgumentException from h is treated as an absent option. A target class other than
     * E.x_2 is rejected; the class is then set to E.x_2, and a missing target name gets the
     * canonical class name, a dash and a random UUID.
     */
    public TypedHolder(G.o0_2 config) {
        this.type = 4;
        this.value = config;
        G.c_2 targetClassOption = L.l.u0;
        Object targetName = null;
        Object targetClass = null;
        try {
            targetClass = config.h(targetClassOption);
        } catch (IllegalArgumentException unused) {
        }
        Class cls = (Class) targetClass;
        if (cls != null && !cls.equals(E.x_2.class)) {
            // The message includes this, which for type 4 falls back to Object.toString.
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        G.o0_2 mutableConfig = (G.o0_2) this.value;
        mutableConfig.q(L.l.u0, E.x_2.class);
        G.c_2 targetNameOption = L.l.t0;
        try {
            targetName = mutableConfig.h(targetNameOption);
        } catch (IllegalArgumentException unused) {
        }
        if (targetName == null) {
            String uniqueName = E.x_2.class.getCanonicalName() + "-" + UUID.randomUUID();
            mutableConfig.q(L.l.t0, uniqueName);
        }
    }

    /**
     * For limit 1 or more the result equals count / limit rounded down: count 5, limit 2 gives 2,
     * and count 5, limit 3 gives 1. For limit 0 or below every step adds a cycle and the final
     * check adds one more, so count 3 gives 4 and count 0 gives 1.
     */
    public static int countCycles(int count, int limit) {
        int cycles = 0;
        int position = 0;
        for (int i = 0; i < count; i++) {
            position++;
            if (position == limit) {
                cycles++;
                position = 0;
            } else if (position > limit) {
                cycles++;
                position = 1;
            }
        }
        return position + 1 > limit ? cycles + 1 : cycles;
    }

    /**
     * Double-checked locking: the second read inside the lock keeps two racing threads from each
     * building an instance.
     */
    public static TypedHolder getInstance() {
        TypedHolder typedHolder = instance;
        if (typedHolder == null) {
            synchronized (TypedHolder.class) {
                typedHolder = instance;
                if (typedHolder == null) {
                    typedHolder = new TypedHolder(0, false);
                    instance = typedHolder;
                }
            }
        }
        return typedHolder;
    }

    /**
     * Nested objects are merged into target.getJSONObject(key), which must already exist or a
     * JSONException is thrown; other values overwrite key. For key "client" and {"app_id":"x"},
     * target.client.app_id becomes "x" and the other client keys stay. A null key, value or target
     * is skipped silently.
     */
    public static void putFlattened(String key, Object obj, JSONObject target) throws JSONException {
        if (key == null || obj == null || target == null) {
            return;
        }
        if (obj instanceof JSONObject) {
            JSONObject nested = (JSONObject) obj;
            Iterator<String> keys = nested.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                putFlattened(next, nested.get(next), target.getJSONObject(key));
            }
            return;
        }
        target.put(key, obj);
    }

    /**
     * checkArgument throws IllegalArgumentException when the camera info has no x.y_2
     * implementation; otherwise that implementation's c holder is returned.
     */
    public static TypedHolder getCamera2Impl(G.D_2 cameraInfo) {
        G.D_2 implementation = cameraInfo.h();
        Preconditions.checkArgument(implementation instanceof x.y_2, "CameraInfo doesn't contain Camera2 implementation.");
        return ((x.y_2) implementation).c;
    }

    /**
     * Only on API 33 or higher, and only when the characteristics report profiles, is a type-26
     * holder built; otherwise z.e_2.a is returned.
     */
    public static TypedHolder fromCameraCharacteristics(cameracompat.CharacteristicsCompat characteristics) {
        TypedHolder typedHolder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Preconditions.checkState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                typedHolder = new TypedHolder(26, new z.d_2(dynamicRangeProfiles));
            }
        }
        return typedHolder == null ? z.e_2.a : typedHolder;
    }

    /**
     * Type 14 reports the failure to its encoder with code 0. Other types lock the session and
     * call c() only when the state index is 3, 5 or 6 and the failure is not a cancellation.
     */
    @Override
    public final void C(Throwable throwable) {
        switch (this.type) {
            case 14:
                ((f0.z_2) this.value).b(0, "Unable to acquire InputBuffer.", throwable);
                return;
            default:
                synchronized (((x.b0_2) this.value).a_4) {
                    x.b0_2 session = (x.b0_2) this.value;
                    session.d.q();
                    int state = session.i;
                    int stateIndex = x.t_2.h(state);
                    if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && !(throwable instanceof CancellationException)) {
                        U.e_2.u(Log.WARN, "CaptureSession");
                        session.c();
                    }
                }
                return;
        }
    }

    /**
     * Collects b of each entry whose e flag is set, in insertion order, into a new list, so later
     * map changes do not show in the returned view.
     */
    public Collection getActiveUseCases() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.value).entrySet()) {
            if (((G.X0_2) entry.getValue()).e) {
                arrayList.add(((G.X0_2) entry.getValue()).b);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * NumberKeyListener and K0.d_2 instances come back unchanged and null stays null; any other
     * listener is wrapped in a new K0.d_2.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            ((l0_2) ((MultiTypeHolder) this.value).value).getClass();
            if (!(keyListener instanceof K0.d_2)) {
                keyListener = keyListener == null ? null : keyListener instanceof NumberKeyListener ? keyListener : new K0.d_2(keyListener);
            }
        }
        return keyListener;
    }

    /**
     * Unknown ids give false rather than throwing.
     */
    public final boolean isUseCaseAttached(String useCaseId) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.value;
        return linkedHashMap.containsKey(useCaseId) && ((G.X0_2) linkedHashMap.get(useCaseId)).e;
    }

    /**
     * A preset decision d wins first, then the parent decision m. Without either, the traces rate,
     * or 1.0 when enableTracing is true, is divided by 2 to the power of the backpressure
     * monitor's a(). For example, 0.5 with a() of 1 becomes 0.25, and the transaction is sampled
     * when the draw from g_2.a.get().b() is at most 0.25.
     */
    public b3.k_2 resolveSampling(x1 samplingContext) {
        b3.k_2 decision;
        io.sentry.X1_2 transactionContext = (io.sentry.X1_2) samplingContext.b;
        b3.k_2 presetDecision = transactionContext.d;
        if (presetDecision != null) {
            return presetDecision;
        }
        io.sentry.SentryOptions options = (io.sentry.SentryOptions) this.value;
        Double profilesSampleRate = options.getProfilesSampleRate();
        // A null profiles rate means the transaction is not profiled.
        boolean profileSampled = profilesSampleRate != null && !(profilesSampleRate.doubleValue() < ((io.sentry.util.f_2) io.sentry.util.g_2.a.get()).b());
        b3.k_2 parentDecision = transactionContext.m;
        if (parentDecision != null) {
            return parentDecision;
        }
        Double tracesSampleRate = options.getTracesSampleRate();
        Boolean enableTracing = options.getEnableTracing();
        Double rate = Boolean.TRUE.equals(enableTracing) ? Double.valueOf(1.0d) : null;
        // An explicit traces rate overrides the 1.0 taken from enableTracing.
        if (tracesSampleRate != null) {
            rate = tracesSampleRate;
        }
        double divisor = Math.pow(2.0d, options.getBackpressureMonitor().a());
        Double sampleRate = rate == null ? null : Double.valueOf(rate.doubleValue() / divisor);
        if (sampleRate != null) {
            boolean sampled = !(sampleRate.doubleValue() < ((io.sentry.util.f_2) io.sentry.util.g_2.a.get()).b());
            decision = new b3.k_2(Boolean.valueOf(sampled), sampleRate, Boolean.valueOf(profileSampled), profilesSampleRate);
        } else {
            // With no rate configured, neither tracing nor profiling is sampled.
            decision = new b3.k_2(Boolean.FALSE, null, Boolean.FALSE, null);
        }
        return decision;
    }

    public void setEnabledFlag(boolean enabled) {
        K0.g_2 state = (K0.g_2) ((l0_2) ((MultiTypeHolder) this.value).value).c;
        // Nothing happens when the flag already has the requested value.
        if (state.b != enabled) {
            state.b = enabled;
            if (enabled) {
                J0.a_2.b();
                throw null;
            }
        }
    }

    /**
     * Unknown ids are ignored. The new entry takes e and f from the old one, so updating a use
     * case keeps its attach flags.
     */
    public void updateUseCase(String useCaseId, G.P0_2 sessionConfig, G.Z0_2 useCaseConfig, G.l streamSpec, List list) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.value;
        if (linkedHashMap.containsKey(useCaseId)) {
            G.X0_2 info = new G.X0_2(sessionConfig, useCaseConfig, streamSpec, list);
            G.X0_2 previous = (G.X0_2) linkedHashMap.get(useCaseId);
            info.e = previous.e;
            info.f = previous.f;
            linkedHashMap.put(useCaseId, info);
        }
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object result = ((io.sentry.internal.debugmeta.c_2) this.value).collect(new E0.s_2(0, collector), continuation);
        // Returns the suspension marker when the inner collect suspends, otherwise Unit.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * The first segment is always skipped, so paths must start with "/": "/client/app_id" splits
     * into "", "client" and "app_id", walks into client and returns app_id as text. A trailing
     * slash, a single segment, a missing key or a non-object step gives defaultValue.
     */
    @Override
    public final String getString(String path, String defaultValue) {
        if (!path.endsWith("/")) {
            String[] split = path.split("/");
            try {
                JSONObject node = (JSONObject) this.value;
                for (int i = 1; i < split.length; i++) {
                    if (i == split.length - 1) {
                        return node.get(split[i]).toString();
                    }
                    node = node.getJSONObject(split[i]);
                }
            } catch (JSONException unused) {
            }
        }
        return defaultValue;
    }

    /**
     * The reader is built only when the outbox path is non-null and P0_2.q accepts it; otherwise
     * an error is logged and null is returned.
     */
    @Override
    public io.sentry.O0_2 i(io.sentry.D_2 hub, io.sentry.SentryOptions options) {
        U.e_2.x(hub, "Hub is required");
        U.e_2.x(options, "SentryOptions is required");
        String outboxPath = ((io.sentry.android.core.l) this.value).a.getOutboxPath();
        if (outboxPath != null && io.sentry.P0_2.q(outboxPath, options.getLogger())) {
            io.sentry.B0_2 processor = new io.sentry.B0_2(hub, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
            return new io.sentry.O0_2(options.getLogger(), outboxPath, processor, new File(outboxPath));
        }
        options.getLogger().i(io.sentry.SentryLevel.ERROR, "No outbox dir path is defined in options.");
        return null;
    }

    /**
     * The completer can be attached once; a second call fails checkState with an
     * IllegalStateException.
     */
    @Override
    public Object n(j0.i_2 completer) {
        K.d_2 chain = (K.d_2) this.value;
        Preconditions.checkState(chain.b == null, "The result can only set once!");
        chain.b = completer;
        return "FutureChain[" + chain + "]";
    }

    /**
     * Type 14 stamps the acquired buffer with a non-negative timestamp, sets h, calls b() and then
     * registers a follow-up callback on buffer.d, run on the encoder's h. Each write is refused
     * with IllegalStateException once the buffer's f flag is set. Other types do nothing.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.type) {
            case 14:
                f0.A_2 inputBuffer = (f0.A_2) result;
                f0.z_2 encoder = (f0.z_2) this.value;
                encoder.q.getClass();
                long timestamp = com.xiaomi.push.service.r0.o();
                if (inputBuffer.f.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                Preconditions.checkArgument(timestamp >= 0);
                inputBuffer.g = timestamp;
                if (inputBuffer.f.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                inputBuffer.h = true;
                inputBuffer.b();
                K.l.a(K.l.f(inputBuffer.d), new MultiTypeHolder(11, this), encoder.h);
                return;
            default:
                return;
        }
    }

    /**
     * A non-null PING packet whose header g is 0 schedules a job with last argument 2; any other
     * packet, null included, schedules one with 0. Both are scheduled only when U_2.a accepts the
     * service.
     */
    @Override
    public final void p(Y0_2 packet) {
        c0_2 job;
        XMPushService service = (XMPushService) this.value;
        if (packet != null) {
            u0_2 header = packet.a;
            if (header.g == 0 && "PING".equals(header.o)) {
                if (U_2.a(service)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean flag = o2_2.f(service);
                    job = new c0_2(service, currentTimeMillis, flag, 2);
                    g_2.a(service).c(job, 0);
                }
                return;
            }
        }
        if (U_2.a(service)) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean flag = o2_2.f(service);
            job = new c0_2(service, currentTimeMillis, flag, 0);
            g_2.a(service).c(job, 0);
        }
    }

    /**
     * The result is delivered only while the activity is alive and result.d equals the SDK's app
     * id, which is "" when XhsShareSdk.a_4 is null. The receiver is unregistered afterwards.
     */
    @Override
    public final void r(r3.b_2 result) {
        XhsShareActivity xhsShareActivity = (XhsShareActivity) ((WeakReference) this.value).get();
        String appId = XhsShareSdk.a_4 != null ? XhsShareSdk.a_4.a() : "";
        if (xhsShareActivity == null || !TextUtils.equals(result.d, appId)) {
            return;
        }
        xhsShareActivity.handleShareResultFromXhs(result);
        xhsShareActivity.unregisterShareResultReceiver();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 15:
                // Only the hash of the config text is printed, not the config itself.
                return "InputStreamReader{config=" + ((JSONObject) this.value).toString().hashCode() + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public G.S_2 v() {
        return (G.u0_2) this.value;
    }

    /**
     * Adds field a of each entry with e set to a new builder, in insertion order, and logs under
     * the UseCaseAttachState tag.
     */
    public G.O0_2 getAttachState() {
        G.O0_2 builder = new G.O0_2();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.value).entrySet()) {
            G.X0_2 info = (G.X0_2) entry.getValue();
            if (info.e) {
                builder.a(info.a);
            }
        }
        U.e_2.u(Log.DEBUG, "UseCaseAttachState");
        return builder;
    }

    /**
     * Like getActiveUseCases, but collects field a instead of b.
     */
    public Collection getUseCaseIds() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.value).entrySet()) {
            if (((G.X0_2) entry.getValue()).e) {
                arrayList.add(((G.X0_2) entry.getValue()).a);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }
}
