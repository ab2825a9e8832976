package hu.jalbenex.move.ui.profile.mobility.linking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.domain.model.ScreenName

/** What the link-a-mobility-account screen shows for each partner whose account can be linked with a code. */
enum class LinkMobilityAccountScreenConfig(
    val screenName: ScreenName,
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val bullet1TextRes: Int,
    @DrawableRes val bullet1IconRes: Int,
    @StringRes val bullet1LinkRes: Int?,
    @StringRes val bullet2TextRes: Int,
    @DrawableRes val bullet2IconRes: Int,
    @StringRes val bullet2LinkRes: Int?,
    @StringRes val bullet3TextRes: Int,
    @DrawableRes val bullet3IconRes: Int,
    /** The code the app asks for to link the account, or null when the partner's app gives the code. */
    val linkingCodeType: LoyaltyApi.LinkingCodeType?,
    /** The partner's app, which the bullet's link opens (or its store page). */
    val linkingAppPackage: String,
    /** What the screen says once the linking code is copied. */
    @StringRes val messageRes: Int?
) {
    LIMO(
        ScreenName.LINK_LIMO_ACCOUNT,
        R.string.link_mobility_limo_title,
        R.drawable.img_link_mobility_limo,
        R.string.link_mobility_limo_description,
        R.string.link_mobility_limo_bullet_1,
        R.drawable.ic_link_mobility_bullet_1,
        R.string.link_mobility_limo_bullet_1_link,
        R.string.link_mobility_limo_bullet_2,
        R.drawable.ic_link_mobility_bullet_2,
        null,
        R.string.link_mobility_limo_bullet_3,
        R.drawable.ic_link_mobility_bullet_3,
        LoyaltyApi.LinkingCodeType.LINK,
        "hu.limo.app",
        R.string.link_mobility_code_copied
    ),
    PLUGEE(
        ScreenName.LINK_PLUGEE_ACCOUNT,
        R.string.link_mobility_plugee_title,
        R.drawable.img_link_mobility_plugee,
        R.string.link_mobility_plugee_description,
        R.string.link_mobility_plugee_bullet_1,
        R.drawable.ic_link_mobility_bullet_1,
        R.string.link_mobility_plugee_bullet_1_link,
        R.string.link_mobility_plugee_bullet_2,
        R.drawable.ic_link_mobility_bullet_2,
        null,
        R.string.link_mobility_plugee_bullet_3,
        R.drawable.ic_link_mobility_bullet_3,
        null,
        "com.plugee.app",
        null
    )
}
