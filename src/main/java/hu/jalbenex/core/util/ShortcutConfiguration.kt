package hu.jalbenex.core.util

import hu.jalbenex.core.R

/** The launcher shortcuts the app publishes; [action] is the intent action MainActivity handles. */
enum class ShortcutConfiguration(val id: String, val labelResId: Int, val iconResId: Int, val action: String) {
    MOBILE_PAYMENT("mobile_payment", R.string.shortcut_mobile_payment, R.drawable.ic_shortcut_mobile_payment, "SHORTCUT_ACTION_MOBILE_PAYMENT"),
    SHOW_LOYALTY_CARD("show_loyalty_card", R.string.shortcut_show_loyalty_card, R.drawable.ic_shortcut_loyalty_card, "SHORTCUT_ACTION_SHOW_LOYALTY_CARD")
}
