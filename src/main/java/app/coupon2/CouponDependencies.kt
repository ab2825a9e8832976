package app.coupon2

import android.content.Context
import app.remote.LoyaltyInteractor
import app.remote.StationFilterInteractor

class CouponDependencies(
        val context: Context,
        val loyaltyInteractor: LoyaltyInteractor,
        val stationFilterInteractor: StationFilterInteractor,
)
