/*
 * Receives callbacks through the OpenClientPushMessageReceiver base class and passes a newly
 * issued registration id to the app's shared push manager, if one is set; transmission messages
 * get only the base class handling.
 */
package com.pelrofen.push.vivo

import session.AppSession
import android.content.Context
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoMessageReceiver : OpenClientPushMessageReceiver() {
    companion object {
        const val TAG = "VivoMessageReceiver"
    }

    override fun onTransmissionMessage(context: Context, unvarnishedMessage: UnvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage)
    }

    override fun onReceiveRegId(context: Context, regId: String?) {
        super.onReceiveRegId(context, regId)
        // Forwards the id only when it is non-empty.
        if (!regId.isNullOrEmpty()) AppSession.instance.pushManager?.updatePushToken(
            regId
        )
    }


}
