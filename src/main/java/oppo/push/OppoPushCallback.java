package oppo.push;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.pelrofen.push.oppo.OppoPushManager;

/**
 * Receives results from the push SDK. Only a successful registration has any effect; the other
 * callbacks do nothing.
 */
public final class OppoPushCallback implements ICallBackResultService {
    public final OppoPushManager pushManager;

    public OppoPushCallback(OppoPushManager oppoPushManager) {
        this.pushManager = oppoPushManager;
    }

    @Override
    public final void onError(int i, String str, String str2, String str3) {
    }

    @Override
    public final void onGetNotificationStatus(int i, int i2) {
    }

    @Override
    public final void onGetPushStatus(int i, int i2) {
    }

    @Override
    public final void onRegister(int i, String str, String str2, String str3) {
        // Only result code 0 with a non-empty id updates the token, so a null or blank value is
        // never handed to the manager.
        if (i == 0 && str != null && str.length() != 0) {
            this.pushManager.updatePushToken(str);
        }
    }

    @Override
    public final void onSetPushTime(int i, String str) {
    }

    @Override
    public final void onUnRegister(int i, String str, String str2) {
    }
}
