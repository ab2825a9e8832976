/*
 * Groups the resource ids the assistance dialog reads: one drawable and up to six strings.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Texts and picture of the fueling assistance dialog.
enum class FuelingInfoAssistanceScreenConfig(
    @DrawableRes val imageRes: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val description: Int,
    @StringRes val hint: Int?,
    @StringRes val phoneText: Int?,
    @StringRes val buttonText: Int
) {
    /**
     * DEFAULT is the only constant. It fills every field, including the hint and phone text that
     * the type allows to be null, and the fueling info screen passes it as the dialog's
     * screenConfig argument.
     */
    DEFAULT(R.drawable.fueling_info_assistance_default_image, R.string.fueling_info_assistance_default_title, R.string.fueling_info_assistance_default_subtitle, R.string.fueling_info_assistance_default_description, R.string.fueling_info_assistance_default_hint, R.string.fueling_info_assistance_default_phone_text, R.string.fueling_info_assistance_default_button_text);
}
