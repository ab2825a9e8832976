/*
 * Interprets the permission result map delivered through PermissionRequester and calls at most one
 * of the granted, permanently denied or denied handlers, after clearing the requester's pending
 * reference.
 */
package app.di

class PermissionRequestCallback(
    val requester: PermissionRequester,
    val onGranted: () -> Unit,
    val onPermanentlyDenied: (() -> Unit)?,
    val permissions: Array<String>,
    val onDenied: (() -> Unit)?
) :
    Function1<Map<String, Boolean>, Unit> {

    override fun invoke(p1: Map<String, Boolean>) {
        requester.pendingCallback = null
        if (p1.isNotEmpty()) {
            if (p1.values.all { it }) {
                onGranted()
            } else if (onPermanentlyDenied != null && permissions.any { p1[it] == false && !requester.fragment.shouldShowRequestPermissionRationale(it) }) {
                // no rationale to show means the system will not ask the user again
                onPermanentlyDenied.invoke()
            } else {
                onDenied?.invoke()
            }
        } else if (permissions.isEmpty()) {
            onGranted()
        } else {
            onDenied?.invoke()
        }
    }
}
