/*
 * Merges two callbacks into one Function2. Arity 0 shows a toast through an EmailInputFragment's
 * binding. Any other arity folds a freshly fetched loyalty member into AppPreferences: it updates
 * the tier and tierometer flags against the stored member, passes the member to saveCallback,
 * prunes punchcard data and notifies the loyalty observer.
 */
package app.passwordreset.emailinput

import android.os.Bundle
import app.data.AppPreferences
import app.ui.binding.FragmentEmailInputBinding
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.authorization.passwordreset.emailinput.EmailInputFragment

// Two-argument callback shared by two callers; [arity] selects which handler runs.
internal class CallbackAdapter(
  private val target: Any,
  private val arity: Int
) : Function2<Any?, Any?, Any?> {
  /**
   * Both arguments are cast without checks, so an argument of the wrong type for the chosen arity
   * throws ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (arity) {
    0 -> {
      val userId = p1 as String
      val args = p2 as Bundle
      val binding = (target as EmailInputFragment).binding!!
      (binding as FragmentEmailInputBinding).toast.show(2132019408, null, null)
      Unit
    }
    else -> {
      val member: LoyaltyMemberResponse? = p1 as LoyaltyMemberResponse?
      val saveCallback: Function1<LoyaltyMemberResponse?, Unit> = p2 as Function1<LoyaltyMemberResponse?, Unit>
      val preferences = target as AppPreferences
      if (member != null) {
        // valueOf throws IllegalArgumentException if currentTier is not the name of a TierLevel
        // constant.
        val level = TierLevel.valueOf(member.tier.currentTier)
        val storedMember = preferences.loyaltyMember
        if (storedMember != null) {
          val storedLevel = TierLevel.valueOf(storedMember.tier.currentTier)
          // Remember when the member moved up to a higher tier
          if (level.ordinal > storedLevel.ordinal) {
            preferences.tierUpgradeTimestamp = System.currentTimeMillis()
          }
        }
        preferences.tierLevelListener.onTierLevelChanged(level)
        // This is read before saveCallback runs, so the comparison is against the previously
        // stored member; with no stored member nothing is reset.
        val storedPoints = preferences.loyaltyMember?.points
        val tierometerPreferences = preferences.tierometerPreferences
        // Changed points reset both tierometer info flags
        if (storedPoints != null && member.points != storedPoints) {
          tierometerPreferences.showTmpInfoDialog = false
          tierometerPreferences.showTmpInfoBadge = false
        }
        val tmpInfoId = member.tierometer.tmpInfo?.id
        // A changed id, including a change to or from null, turns both flags on only when the new
        // id is non-null and an account exists, overriding the points reset above.
        if (tierometerPreferences.tmpInfoId != tmpInfoId) {
          val hasAccount = tierometerPreferences.accountStore.account != null
          tierometerPreferences.showTmpInfoDialog = tmpInfoId != null && hasAccount
          tierometerPreferences.showTmpInfoBadge = tmpInfoId != null && hasAccount
        }
        tierometerPreferences.tmpInfoId = tmpInfoId
      }
      saveCallback(member)
      member?.campaigns?.campaigns?.let { campaigns ->
        val stampData = preferences.punchcardStampData
        // Keeps only the stamp data whose campaign ids are still present, then writes the result
        // back through the setter.
        stampData.filterNonPresentPunchcardData(campaigns.map { it.campaignId })
        preferences.punchcardStampData = stampData
      }
      // This runs on every non-zero-arity call, even when member is null.
      preferences.loyaltyObserver?.get()?.onLoyaltyDataChanged()
      Unit
    }
  }
}
