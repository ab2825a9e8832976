package app.adapters

import androidx.appcompat.widget.SwitchCompat
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.profile.Biometrics

// The biometrics block of the profile: a switch showing whether payments are authorised by fingerprint; turning it on
// opens the PIN entry that sets it up, turning it off forgets the stored authorisation (the handler's two branches).
class RecentActivityBinding(private val onClick: (Boolean) -> Unit) : (AnyItemViewHolder) -> Unit {

    override fun invoke(holder: AnyItemViewHolder) {
        val switch = holder.findView<SwitchCompat>(R.id.biometricsSwitch)
        holder.bind {
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = (holder.item as Biometrics).isBiometricsEnabled
            switch.setOnCheckedChangeListener { _, checked -> onClick(checked) }
        }
    }
}
