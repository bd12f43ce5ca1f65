/*
 * Connects the app to the HeyTap push service on OPPO devices. init reads an app key and secret
 * from manifest meta-data and registers with HeytapPushManager, using a callback object built with
 * this manager. refreshToken reads the current register id and forwards it through
 * updatePushToken. Turning push off and on maps directly to pausePush and resumePush.
 */
package com.pelrofen.push.oppo;

import oppo.push.OppoCompanion;
import oppo.push.OppoPushCallback;

import meta.MetaDataUtil;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;

import pushbase.BasePushManager;

public final class OppoPushManager extends BasePushManager {
    private static final String OPPO_BRAND = "oppo";
    public static final String TAG = "OppoPushManager";
    public static final OppoCompanion Companion = new OppoCompanion();

    private final OppoPushCallback mPushCallback;

    public OppoPushManager(Context context) {
        super(context);
        this.mPushCallback = new OppoPushCallback(this);
    }

    public String getCurrentPushChannel() {
        return "oppo";
    }

    @Override
    public void init() {
        String appKeyMeta = MetaDataUtil.getMetaValue(this.getMContext(), "OPPO_PUSH_APP_KEY");
        String appKey = null;
        if (appKeyMeta != null) {
            // Every "OPPO_" in the value is removed, so "OPPO_abc" becomes "abc"; the secret below
            // is handled the same way.
            appKey = appKeyMeta.replace("OPPO_", "");
        }
        String appSecretMeta = MetaDataUtil.getMetaValue(this.getMContext(), "OPPO_PUSH_APP_SECRET");
        String appSec = null;
        if (appSecretMeta != null) {
            appSec = appSecretMeta.replace("OPPO_", "");
        }
        // Registration needs both values. If either is missing or empty, nothing is registered and
        // no notification permission is requested.
        if (appKey == null || appKey.length() == 0 || appSec == null || appSec.length() == 0) {
            return;
        }
        HeytapPushManager.register(this.getMContext(), appKey, appSec, this.mPushCallback);
        HeytapPushManager.requestNotificationPermission();
    }

    @Override
    public boolean isSupportDevice() {
        // The device must report push support and also carry the oppo brand, compared without
        // regard to case.
        boolean res = HeytapPushManager.isSupportPush(this.getMContext());
        return res && "oppo".equalsIgnoreCase(this.getMBrand());
    }

    @Override
    public void refreshToken() {
        // A null or empty register id is not forwarded to updatePushToken.
        String oppoToken = HeytapPushManager.getRegisterID();
        if (oppoToken == null || oppoToken.length() == 0) {
            return;
        }
        this.updatePushToken(oppoToken);
    }

    public void turnOffPush() {
        HeytapPushManager.pausePush();
    }

    public void turnOnPush() {
        HeytapPushManager.resumePush();
    }
}
