package styles

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.button.Button
import compose.stringResource
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem

/** The default look of a coupon's parts that a UIVariantScheme can replace. */
object CouponStyles {

    /** The coupon's primary button: enabled while the coupon can be used; a tap calls onClick. */
    val primaryButton: @Composable (coupon: CouponItem, onClick: () -> Unit, open: (CouponItem, Context) -> Unit) -> Unit =
        { coupon, onClick, _ ->
            Button(
                text = stringResource(R.string.coupon_primary_button),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                enabled = coupon.isEnabled,
                expand = true,
                onClick = onClick
            )
        }
}
