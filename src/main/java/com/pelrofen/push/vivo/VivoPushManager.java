/*
 * Connects the vivo push SDK to the shared push base class. init builds a config with the privacy
 * statement agreed, initializes the client and turns push on. When the switch reports state 0,
 * refreshToken asks the SDK for the registration id and passes it to updatePushToken. Each SDK
 * call goes through PushClient.getInstance, using the context kept by the base class.
 */
package com.pelrofen.push.vivo;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;

import managercompanion.PushManagerCompanion;

import pushbase.BasePushManager;

public final class VivoPushManager extends BasePushManager {

    /**
     * Compared with the device brand ignoring case, so "VIVO" also matches, and returned as the
     * channel name.
     */
    private static final String VIVO_BRAND = "vivo";
    public static final String TAG = "VivoPushManager";
    public static final PushManagerCompanion Companion = new PushManagerCompanion();

    public VivoPushManager(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // agreePrivacyStatement(true) is set every time, so the SDK is told consent was given
        // whenever init runs.
        PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true).build();
        PushClient.getInstance(getMContext()).initialize(pushConfig);
        // Push is switched on only after initialize has been given the config, and a successful
        // switch leads to the token fetch through turnOnPush's listener.
        turnOnPush();
    }

    @Override
    public boolean isSupportDevice() {
        boolean supportPush = PushClient.getInstance(getMContext()).isSupport();
        // Both checks must pass; a device whose SDK reports support but whose brand is, say,
        // "xiaomi" returns false.
        return supportPush && VIVO_BRAND.equalsIgnoreCase(getMBrand());
    }

    @Override
    public void refreshToken() {

        // The id arrives asynchronously in onSuccess; on failure no token update is made.
        IPushQueryActionListener iPushQueryActionListener = new IPushQueryActionListener() {
            @Override
            public void onSuccess(String regId) {
                updatePushToken(regId);
            }

            @Override
            public void onFail(Integer errorCode) {
            }
        };
        PushClient.getInstance(getMContext()).getRegId(iPushQueryActionListener);
    }

    public void turnOnPush() {
        // Only state 0 triggers refreshToken; any other state leaves the token alone.
        IPushActionListener iPushActionListener = new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // State 0 means push was turned on successfully
                if (state == 0) {
                    refreshToken();
                }
            }
        };
        PushClient.getInstance(getMContext()).turnOnPush(iPushActionListener);
    }

    public void turnOffPush() {
        IPushActionListener iPushActionListener = new IPushActionListener() {
            @Override
            public void onStateChanged(final int state) {
            }
        };
        // The listener ignores every state, so turning push off starts no follow-up work.
        PushClient.getInstance(getMContext()).turnOffPush(iPushActionListener);
    }

    public String getCurrentPushChannel() {
        return VIVO_BRAND;
    }

    /** The push switch's result (CallbackDispatcher): once push is on (state 0) the token is fetched. */
    public static void onPushStateChanged(VivoPushManager manager, int state) {
        if (state == 0) {
            manager.refreshToken();
        }
    }
}
