/*
 * Bridges Android runtime permission requests to Kotlin coroutines and to a Flutter event stream.
 * requestPermissions issues the request through PrefsHolder, parks its continuation in
 * pendingRequests and suspends. onRequestPermissionsResult later resumes every pending entry whose
 * permission set equals the result's. It also pushes an overall granted flag to the EventChannel
 * sink stored by onListen.
 */
package app.platform

import android.app.Activity
import android.content.pm.PackageManager
import app.imagetask.PrefsHolder
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.PluginRegistry
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionChannelHandler : EventChannel.StreamHandler,
    PluginRegistry.RequestPermissionsResultListener {

    private var eventSink: EventChannel.EventSink? = null
    private val pendingRequests = mutableListOf<PendingPermissionRequest>()

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        // The sink is cleared so that later results are not sent to a closed stream.
        eventSink?.let {
            it.endOfStream()
            eventSink = null
        }
    }

    suspend fun requestPermissions(
        activity: Activity,
        permissions: List<String>,
        requestCode: Int,
        callback: (List<String>) -> Unit
    ) {
        val grantedPermissions = suspendCoroutine<List<String>> { continuation ->
            // 请求权限
            PrefsHolder.requestPermissions(
                activity,
                permissions.toTypedArray(),
                requestCode
            )

            // 缓存权限请求信息，待权限回调时使用
            val requestId = UUID.randomUUID().toString()
            // The continuation is resumed with the granted names only, and the denied list is
            // dropped. If no result ever matches, the caller stays suspended.
            pendingRequests.add(
                PendingPermissionRequest(
                    requestId,
                    permissions
                ) { granted, _ -> continuation.resume(granted) }
            )
        }
        callback(grantedPermissions)
    }

    private var granted = false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        val resultList = mutableListOf<String>()
        val deniedList = mutableListOf<String>()

        // Reset on each result, it stays true only if every entry is granted, so an empty result
        // yields true. Example: [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] gives resultList
        // [CAMERA], deniedList [RECORD_AUDIO] and false.
        granted = true
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                resultList.add(permissions[i])
            } else {
                granted = false
                deniedList.add(permissions[i])
            }
        }

        // 通知对应的权限请求
        val completedRequests = mutableListOf<PendingPermissionRequest>()
        // Requests are matched by mutual containsAll, so order and duplicates are ignored and the
        // request code is not compared.
        pendingRequests.forEach { request ->
            if (
                request.permissions.containsAll(permissions.toList()) &&
                permissions.toList().containsAll(request.permissions)
            ) {
                request.callback(resultList, deniedList)
                completedRequests.add(request)
            }
        }
        // Removal happens after the loop because changing the list inside forEach would throw
        // ConcurrentModificationException.
        pendingRequests.removeAll(completedRequests)

        // 写入数据进入 EventChannel
        eventSink?.let {
            it.success(granted)
        }

        // 返回 true 表示不传递给后续监听器处理
        return granted
    }

    companion object {
        val CAMERA_PERMISSIONS = listOf(
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
    }
}
