// Stand-in for the camera plugin's pending permission request: its id, the permissions asked for, and the callback that gets (granted, denied).
package app.platform

class PendingPermissionRequest(
    val id: String,
    val permissions: List<String>,
    val callback: (List<String>, List<String>) -> Unit
)
