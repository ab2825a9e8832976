/*
 * Runs the activity's pending action, if there is one, when a launched activity returns, then
 * clears it so a later result does not run it again; the result itself is ignored.
 */
package app.main

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import hu.jalbenex.core.controller.main.MainActivity

class PendingCallbackHandler(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val function0 = activity.pendingAction
        if (function0 != null) {
            function0.invoke()
        }
        activity.pendingAction = null
    }
}
