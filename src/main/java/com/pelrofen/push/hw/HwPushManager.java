/*
 * Connects the app to HMS push on Huawei and Honor devices. init reads the push app id from
 * manifest meta-data and enables HMS auto-init when one is found. refreshToken then posts the
 * token runnable to a lazily built work handler, and fetchPushToken asks HmsInstanceId for a
 * token. Any non-empty token is passed to updatePushToken from the base class. The app id field is
 * shared state: refreshToken does nothing until init has set it to a non-empty value. turnOffPush
 * drops a queued token fetch before turning push off.
 */
package com.pelrofen.push.hw;

import huawei.HwCompanion;
import huawei.TokenTaskRunnable;
import huawei.WorkThreadProvider;

import geometry.AppContextHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;



import task.PushTask;

import session.AppSession;

import report.ErrorReporter;

import pushbase.BasePushManager;

import huawei.TurnOffCallback;

public final class HwPushManager extends BasePushManager {
    private static final String HONOR_BRAND = "honor";
    private static final String HUAWEI_BRAND = "huawei";
    public static final String TAG = "HwPushManager";
    public static final HwCompanion Companion = new HwCompanion();

    private String mAppId;
    /**
     * Holds the handler lazily, so the handler from WorkThreadProvider is only built on first use
     * by refreshToken or turnOffPush.
     */
    private final Lazy mWorkHandler$delegate;
    /**
     * A single runnable instance is kept so that turnOffPush can cancel it with removeCallbacks. A
     * fresh instance for each post could not be removed this way.
     */
    private final Runnable mTokenRunnable;

    public HwPushManager(Context context) {
        super(context);
        this.mWorkHandler$delegate = LazyKt.lazy(WorkThreadProvider.INSTANCE);
        this.mTokenRunnable = new TokenTaskRunnable(0, this);
    }

    // Entry points used by the token runnable and the turn on/off listeners
    public static void onTokenRunnable(HwPushManager manager) {
        fetchPushToken(manager);
    }

    public static void onTurnOnComplete(PushTask callback) {
        handleTurnOnResult(callback);
    }

    public static void onTurnOffComplete(PushTask callback) {
        handleTurnOffResult(callback);
    }

    private final Handler getMWorkHandler() {
        return (Handler) this.mWorkHandler$delegate.getValue();
    }

    /**
     * Any exception from getToken leaves token null, so nothing is forwarded. The request uses the
     * app id stored by init.
     */
    private static final void fetchPushToken(HwPushManager manager) {
        String token = null;
        try {
            token = HmsInstanceId.getInstance(manager.getMContext()).getToken(manager.mAppId, "HCM");
        } catch (Exception e) {
            AppSession session = AppContextHolder.getSession();
            ErrorReporter errorReporter = session != null ? session.errorReporter : null;
            if (errorReporter != null) {
                e.getMessage();
            }
        }
        // Only a non-empty token reaches updatePushToken. A null from a failed call, or an empty
        // reply, is skipped.
        if (!(token == null || token.length() == 0)) {
            manager.updatePushToken(token);
        }
    }

    private static final void handleTurnOffResult(PushTask task) {
        task.onDone();
    }

    private static final void handleTurnOnResult(PushTask task) {
        task.onDone();
    }

    public String getCurrentPushChannel() {
        return "hms";
    }

    @Override
    public void init() {
        Context context = this.getMContext();
        String appIdMeta;
        try {
            // PackageManager.GET_META_DATA is needed for metaData to be filled.
            // Missing meta-data makes metaData null, and the resulting exception leaves the app id
            // null.
            appIdMeta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("HW_PUSH_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
            appIdMeta = null;
        }
        // Every "HW_" in the value is removed, not only a leading one, so "HW_123" becomes "123".
        this.mAppId = appIdMeta != null ? appIdMeta.replace("HW_", "") : null;

        // Auto-init is enabled only when an app id is present. Without one, refreshToken also
        // posts nothing.
        if (this.mAppId != null && this.mAppId.length() != 0) {
            HmsMessaging.getInstance(this.getMContext()).setAutoInitEnabled(true);
        }
    }

    @Override
    public boolean isSupportDevice() {
        // The brand match ignores case, so "HUAWEI" and "Honor" both qualify.
        return "huawei".equalsIgnoreCase(this.getMBrand()) || "honor".equalsIgnoreCase(this.getMBrand());
    }

    @Override
    public void refreshToken() {
        // Reads the field set by init. Before init, or without a configured id, no token fetch is
        // scheduled.
        CharSequence appId = this.mAppId;
        if (appId != null && appId.length() != 0) {
            this.getMWorkHandler().post(this.mTokenRunnable);
        }    }

    public void turnOffPush() {
        // A queued token fetch that has not started yet is removed first, so it does not follow
        // the turn-off.
        this.getMWorkHandler().removeCallbacks(this.mTokenRunnable);
        HmsMessaging.getInstance(this.getMContext()).turnOffPush().addCompleteListener(new TurnOffCallback(0));
    }

    public void turnOnPush() {
        HmsMessaging.getInstance(this.getMContext()).turnOnPush().addCompleteListener(new TurnOffCallback(1));
    }
}
