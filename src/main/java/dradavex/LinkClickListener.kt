package dradavex

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.popToStartDestination
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexSuccessFragment

// Closes the success dialog and goes back to the start screen, where the redeemed coupon is listed.
class LinkClickListener(private val fragment: DradaVexSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val navController = fragment.findNavController()
        fragment.dismiss()
        navController.popToStartDestination()
    }
}
