package app.ui.callbacks

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity

// The action button of a subscription row of the loyalty card: like a tap on the row, the main screen opens that subscription's details.
class CouponModelActionCallback(activity: LoyaltyCardActivity) : CouponModelCallback(activity)
