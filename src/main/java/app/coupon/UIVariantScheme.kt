/*
 * Bundles the two composable slots a coupon variant can swap: the availability label and the
 * primary button, which gets the coupon, a click callback and an opener taking a Context.
 */
package app.coupon

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import hu.jalbenex.core.domain.model.CouponItem
import styles.CouponStyles

data class UIVariantScheme(

    val offerAvailabilityLabel: @Composable (coupon: CouponItem) -> Unit = DefaultAvailabilityLabel,

    val offerPrimaryButton: @Composable (coupon: CouponItem, onClick: () -> Unit, open: (CouponItem, Context) -> Unit) -> Unit =
        CouponStyles.primaryButton,
)
