package app.coupon

import android.content.Context
import androidx.compose.runtime.Composer
import hu.jalbenex.core.domain.model.CouponItem
import styles.CouponStyles

data class UIVariantScheme(

    val offerAvailabilityLabel: (coupon: CouponItem, composer: Composer, changed: Int) -> Unit = CouponSchemes.defaultScheme,

    val offerPrimaryButton: (coupon: CouponItem, onClick: () -> Unit, open: (CouponItem, Context) -> Unit, composer: Composer, changed: Int) -> Unit =
        CouponStyles.primaryButton,
)
