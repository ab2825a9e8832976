/*
 * Draws a full-width button, labelled with the mobility code string, that passes the coupon and
 * the current Context to the caller's callback.
 */
@file:JvmName("CouponItemView2")

package app.coupon.ui2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem

/** A mobility coupon's button: its code is used in the mobility partner's app. */
@Composable
fun OfferCouponItem(item: CouponItem, callback: (CouponItem, Context) -> Unit) {
    // The context is read during composition because LocalContext can't be read inside the click
    // lambda, which is not composable.
    val context = LocalContext.current
    // The button is disabled when the coupon is, so the callback can't fire for a disabled coupon.
    Button(
        onClick = { callback(item, context) },
        enabled = item.isEnabled,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(stringResource(R.string.coupon_use_mobility_code))
    }
}
