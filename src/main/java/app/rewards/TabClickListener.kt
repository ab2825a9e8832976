/*
 * Callback for a tab item click, with an optional view for the shared-element transition.
 */
package app.rewards

import android.view.View

interface TabClickListener {
    fun onTabClick(couponId: String, tierReward: Boolean, sharedElementView: View?)
}
