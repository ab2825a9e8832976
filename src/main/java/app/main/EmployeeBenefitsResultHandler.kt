/*
 * Handles the result of the employee flow. When the returned intent asks for employee benefits, it
 * switches to the rewards tab with RewardsData aimed at that start destination. Whatever the
 * result, it then stores the user as an employee and clears the activity's pending flag.
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.main.MainViewModel
import hu.jalbenex.core.ui.rewards.RewardsData
import java.io.Serializable

internal class EmployeeBenefitsResultHandler(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    // A missing intent or a missing extra counts as false and skips the tab switch.
    if (result.data?.getBooleanExtra("GO_TO_EMPLOYEE_BENEFITS", false) == true) {
      val rewardsData = RewardsData(startDestination = "START_DESTINATION_EMPLOYEE_BENEFITS")
      val bundle = Bundle()
      // RewardsData is stored as a Parcelable if it implements that type, or else as a
      // Serializable. If it is neither, the bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
        bundle.putParcelable("rewardsData", rewardsData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
        bundle.putSerializable("rewardsData", rewardsData)
      }
      activity.selectTab(
          R.id.rewardsFragment,
          true,
          bundle
      )
    }
    // Runs even for a cancelled result, so the stored status becomes true whenever any result
    // arrives.
    val viewModel = activity.viewModel as MainViewModel
    viewModel.persistentDataSource.lastKnownIsEmployeeStatus = true
    activity.isEmployeeResultPending = false
  }
}
