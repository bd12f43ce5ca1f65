/*
 * Connects a vendor push SDK to the BasePushManager flow. It reports device support by brand,
 * starts the SDK client and forwards a stored registration id as the push token. init reads the
 * app id and key from manifest metadata and starts the client only in the app's main process,
 * whose name comes from /proc or, failing that, from the activity manager. mAppId is set by init
 * and gates the on/off methods, so they do nothing before init or when the metadata is missing.
 */
package com.pelrofen.push.xm

import pushlog.XmLoggerInterface
import meta.MetaDataUtil
import task.SdkTask
import share.helper.ShareDataHelper
import session.AppSession
import pushbase.BasePushManager
import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.os.Process
import android.text.TextUtils
import pushclient.PushClient
import pushclient.PushConfigHolder
import pushclient.RegInfo
import pushclient.RegInfoStore
import app.adapter.NetworkStateMonitor
import app.adapter.ReceiverHelper
import app.adapter.SdkContext
import app.adapter.TaskExecutor
import com.xiaomi.push.service.H_2
import com.xiaomi.push.service.receivers.NetworkStatusReceiver
import io.sentry.hints.i_2
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import log.LogHelper

class XmPushManager(context: Context) : BasePushManager(context) {
    companion object {
        private const val XIAOMI_BRAND = "xiaomi"
        private const val REDMI_BRAND = "redmi"
        const val TAG = "XmPushManager"
    }

    private var mAppId: String? = null
    /**
     * Matches either brand constant regardless of case, so "Redmi" and "XIAOMI" both count.
     */
    override val isSupportDevice: Boolean
        get() = XIAOMI_BRAND.equals(mBrand, ignoreCase = true) || REDMI_BRAND.equals(
            mBrand,
            ignoreCase = true
        )
    val currentPushChannel: String
        get() = "xiaomi"
    private val mLoggerInterface = XmLoggerInterface()

    override fun init() {
        // replace strips every "XM_" occurrence, so "XM_123" becomes "123"; missing metadata
        // leaves null, which blocks startup below.
        mAppId = MetaDataUtil.getMetaValue(mContext, "XM_PUSH_APP_ID")?.replace("XM_", "")
        val appKey = MetaDataUtil.getMetaValue(mContext, "XM_PUSH_APP_KEY")?.replace("XM_", "")
        ShareDataHelper.init(mContext, mLoggerInterface)
        // If any condition fails, init does nothing beyond initialising ShareDataHelper.
        if (!TextUtils.isEmpty(mAppId) && !TextUtils.isEmpty(appKey) && isMainProcess(mContext)) {
            val context = mContext
            val appId = mAppId
            val pushConfig = i_2(20)
            PushClient.checkNotNull(context, "context")
            PushClient.checkNotNull(appId, "appID")
            PushClient.appContext = context.applicationContext ?: context
            val appContext = PushClient.appContext
            SdkContext.appContext = appContext.applicationContext
            if (!NetworkStatusReceiver.a()) {
                val receiverContext = PushClient.appContext
                try {
                    val filter = IntentFilter()
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    filter.addCategory("android.intent.category.DEFAULT")
                    // A registration failure is only logged; the network monitor still starts.
                    ReceiverHelper.register(
                        receiverContext.applicationContext,
                        NetworkStatusReceiver(null),
                        filter
                    )
                } catch (e: Throwable) {
                    LogHelper.log("dynamic register network status receiver failed:$e")
                }
                NetworkStateMonitor.start(PushClient.appContext)
            }
            val configHolder = PushConfigHolder.getInstance(PushClient.appContext)
            configHolder.config = pushConfig
            H_2.c(configHolder.context).i(67, true)
            TaskExecutor.getInstance(appContext).execute(SdkTask(4, appId, appKey), 0)
        }
    }

    override fun refreshToken() {
        // The id is used only when the stored record reports itself valid; a null or empty id is
        // not forwarded.
        var regId = if ((RegInfoStore.getInstance(mContext).info as RegInfo).isValid()) {
            (RegInfoStore.getInstance(mContext).info as RegInfo).regId
        } else {
            null
        }
        if (!regId.isNullOrEmpty()) {
            updatePushToken(regId)
        }
    }


    /**
     * 关闭推送
     */
    fun turnOffPush() {
        if (!TextUtils.isEmpty(mAppId)) {
            // Disabling passes 0 and 0, where turnOnPush passes 23 and 59; without an app id
            // nothing is sent.
            PushClient.setPushTime(0, 0, mContext, mAppId)
        }
    }

    /**
     * 打开推送
     */
    fun turnOnPush() {
        if (!TextUtils.isEmpty(mAppId)) {
            PushClient.setPushTime(23, 59, mContext, mAppId)
        }
    }

    /**
     * Returns "" when the process list is null or empty, when no entry has this pid, or when any
     * exception occurs.
     */
    private fun getCurrentProcessNameByAms(context: Context): String {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // 获取当前运行的进程列表
            val l = am.runningAppProcesses
            var processName = ""
            if (l != null && l.size != 0) {
                val pid = Process.myPid()
                for (info in l) {
                    // 根据ID判断是否为当前进程
                    if (info.pid == pid && info.processName != null) {
                        processName = info.processName
                        break
                    }
                }
            }

            // 返回进程名称
            return processName
        } catch (e: Exception) {
            AppSession.instance.errorReporter?.let {
                e.message
            }
            return ""
        }
    }

    private fun getCurrentProcessNameByFile(): String {
        return try {
            // cmdline holds the process name followed by NUL bytes; trimming characters <= ' '
            // removes them. A null readLine throws and is caught, giving "".
            val file = File("/proc/" + Process.myPid() + "/" + "cmdline")
            val mBufferedReader = BufferedReader(FileReader(file))
            val processName =
                mBufferedReader.readLine().trim { it <= ' ' }
            mBufferedReader.close()
            processName
        } catch (e: java.lang.Exception) {
            AppSession.instance.errorReporter?.let {
                e.message
            }
            ""
        }
    }

    /**
     * Secondary processes named like "<package>:push" do not match, and an empty name from both
     * lookups also gives false.
     */
    private fun isMainProcess(context: Context): Boolean {
        val currentProcessName =
            getCurrentProcessNameByFile().ifEmpty { getCurrentProcessNameByAms(context) }
        val packageName = context.packageName
        return TextUtils.equals(currentProcessName, packageName)
    }
}
