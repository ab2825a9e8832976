/*
 * Reacts to a result returned from a launched activity on the main screen. It first resets the
 * activity's result and connectivity flags, possibly showing an offline alert, and restarts the
 * view model's delayed-stop maintenance job. It then branches on the result code: 5001 with a
 * coupon id opens coupon details in the rewards tab, 5002 switches to the home tab, and 5003 with
 * a subscription opens subscription details. In both detail cases a RewardsData naming the start
 * destination goes into one Bundle and the item into a second, and both are passed to
 * selectTabWithArgs.
 */
package app.main

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.DelayedStopCoroutine
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.main.MainViewModel
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.rewards.RewardsData
import java.io.Serializable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActivityResultHandler(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        activity.handlingResult = false
        // The offline alert is considered only when a connectivity check was requested and the
        // live value is known to be false; a null value skips it.
        if (activity.checkInternetOnResume && activity.internetAvailableLiveData.value == false) {
            if (!activity.handlingResult) {
                activity.internetUnavailableAlert.show()
            } else {
                activity.checkInternetOnResume = true
            }
        }
        // The flag is cleared on every result, so a later result does not repeat the check unless
        // the flag is set again.
        activity.checkInternetOnResume = false
        val mainViewModel = activity.viewModel as MainViewModel
        val job = mainViewModel.maintenanceJob
        // Cancelling any running maintenance job before launching a new one means repeated results
        // replace the pending delayed stop instead of adding another.
        if (job != null) {
            job.cancel(null)
        }
        mainViewModel.maintenanceJob = GlobalScope.launch(block = DelayedStopCoroutine(mainViewModel))
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode != 5001) {
            if (resultCode != 5002) {
                if (resultCode == 5003 && data != null) {
                    // API 33 added the typed getSerializableExtra overload. Older releases use the
                    // untyped call, where the safe cast turns an extra of the wrong type into
                    // null.
                    val subscriptionItem = if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializableExtra("LOYALTY_CLICKED_SUBSCRIPTION_ID_KEY", SubscriptionItem::class.java)
                    } else {
                        data.getSerializableExtra("LOYALTY_CLICKED_SUBSCRIPTION_ID_KEY") as? SubscriptionItem
                    }
                    if (subscriptionItem != null) {
                        val rewardsData = RewardsData(startDestination = "START_DESTINATION_SUBSCRIPTIONS")
                        val bundle = Bundle()
                        // These reflective checks choose Parcelable or Serializable storage; if
                        // RewardsData is neither, the Bundle stays empty rather than failing.
                        if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                            bundle.putParcelable("rewardsData", rewardsData as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                            bundle.putSerializable("rewardsData", rewardsData as Serializable)
                        }
                        val arguments = Bundle()
                        if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                            arguments.putParcelable("subscription", subscriptionItem as Parcelable)
                        } else {
                            // Unlike the rewards bundle, a subscription type that is neither
                            // Parcelable nor Serializable throws here.
                            if (!Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                                throw UnsupportedOperationException(SubscriptionItem::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                            arguments.putSerializable("subscription", subscriptionItem as Serializable)
                        }
                        activity.selectTabWithArgs(R.id.rewardsFragment, R.id.subscriptionDetailsFragment, bundle, arguments)
                    }
                }
            } else {
                activity.selectTab(R.id.homeFragment, true, null)
            }
        } else if (data != null) {
            val couponId = data.getStringExtra("LOYALTY_CLICKED_COUPON_ID_KEY")
            if (couponId != null) {
                val rewardsData = RewardsData(startDestination = "START_DESTINATION_COUPONS")
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putParcelable("rewardsData", rewardsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putSerializable("rewardsData", rewardsData as Serializable)
                }
                val arguments = Bundle()
                arguments.putString("rewardId", couponId)
                arguments.putBoolean("tierReward", false)
                activity.selectTabWithArgs(R.id.rewardsFragment, R.id.couponDetailsFragment, bundle, arguments)
            }
        }
    }
}
