package app.adapters2

import android.content.Context
import hu.jalbenex.core.domain.model.CouponItem

// Translation of a remote-text key, called on the holder's context
fun Context.getTranslation(key: String, allowEmpty: Boolean): String = app.di.getTranslation(this, key, allowEmpty)

// Whether the coupon can still be used, read as a property by the coupon binders
val CouponItem.isValid: Boolean
    get() = isValid()
