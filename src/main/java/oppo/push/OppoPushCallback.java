/*
 * Forwards a registration ID from the push SDK to OppoPushManager so the app's push token is
 * updated.
 */
package oppo.push;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.pelrofen.push.oppo.OppoPushManager;

/**
 * Receives results from the push SDK. Only a successful registration has any effect; the other
 * callbacks do nothing.
 */
public final class OppoPushCallback implements ICallBackResultService {
    /**
     * Receives updatePushToken after a successful registration.
     */
    public final OppoPushManager pushManager;

    public OppoPushCallback(OppoPushManager oppoPushManager) {
        this.pushManager = oppoPushManager;
    }

    @Override
    public final void onError(int code, String message, String packageName, String miniPackageName) {
    }

    @Override
    public final void onGetNotificationStatus(int code, int status) {
    }

    @Override
    public final void onGetPushStatus(int code, int status) {
    }

    @Override
    public final void onRegister(int code, String registerId, String packageName, String miniPackageName) {
        // A nonzero code, a null ID or an empty ID is ignored, so the manager is never handed an
        // empty token.
        if (code == 0 && registerId != null && registerId.length() != 0) {
            this.pushManager.updatePushToken(registerId);
        }
    }

    @Override
    public final void onSetPushTime(int code, String pushTime) {
    }

    @Override
    public final void onUnRegister(int code, String packageName, String miniPackageName) {
    }
}
