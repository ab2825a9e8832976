/*
 * Acts on a launched activity's result code: 101 stores the current time as the last customer data
 * change check, 103 starts SignedOutActivity with added flags, and 104 finishes the main activity.
 * Any other code does nothing.
 */
package app.main

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.main.MainViewModel
import hu.jalbenex.core.controller.signedout.SignedOutActivity
import java.util.Calendar

class NavigationResultHandler(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode != 101) {
            if (resultCode != 103) {
                if (resultCode == 104) {
                    activity.finish()
                }
            } else {
                val intent = Intent(activity, SignedOutActivity::class.java)
                intent.addFlags(67108864)
                intent.addFlags(268435456)
                intent.addFlags(32768)
                activity.startActivity(intent)
            }
        } else {
            val mainViewModel = activity.viewModel as MainViewModel
            // Calendar.getInstance().timeInMillis gives the current time in milliseconds since the
            // epoch, which is stored in the persistent data source.
            mainViewModel.persistentDataSource.lastCustomerDataChangeCheckTime = Calendar.getInstance().timeInMillis
        }
    }
}
