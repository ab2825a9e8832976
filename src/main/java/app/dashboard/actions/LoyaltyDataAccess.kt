package app.dashboard.actions

import app.data.AppPreferences
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse

// The cached loyalty member data, by the accessor names the dashboard actions call
fun AppPreferences.getLoyaltyData(): LoyaltyMemberResponse? = loyaltyData

fun AppPreferences.setLoyaltyData(value: LoyaltyMemberResponse?) {
    loyaltyData = value
}
