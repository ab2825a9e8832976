/*
 * Enables the badges screen's continue button only while the watched compound button is checked.
 */
package app.ui.listener

import android.widget.CompoundButton
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment

class BadgeToggleListener(
val fragment: CheckYourBadgesFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.viewBinding.continueButton.isEnabled = isChecked
    }

}
