package consent

import android.widget.CompoundButton
import hu.jalbenex.core.ui.rewards.personalizedconsent.RewardsPersonalizedConsentFragment

// The accept button works only while the consent box is ticked.
class ConsentCheckedChangeListener(private val fragment: RewardsPersonalizedConsentFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding.button.isEnabled = isChecked
    }
}
