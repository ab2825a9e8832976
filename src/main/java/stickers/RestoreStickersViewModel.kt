package stickers

import hu.jalbenex.core.data.network.api.LoyaltyApi
import javax.inject.Inject
import mvi.BaseViewModel
import mvi.UiEvent

/** Gives the stickers of a coupon back to the member's sticker card. */
class RestoreStickersViewModel @Inject constructor(
    private val loyaltyApi: LoyaltyApi
) : BaseViewModel<RestoreStickersState>(Loaded) {

    /** The stickers are back: the rewards tab opens on the sticker card. */
    data object Proceed : UiEvent

    /** The back end refused or could not be reached. */
    data object ShowError : UiEvent

    fun proceed(couponNumber: String) {
        launchExclusive {
            restore(couponNumber)
        }
    }

    suspend fun restore(couponNumber: String) {
        setState(Loading)
        val succeeded = try {
            loyaltyApi.restoreStickers(couponNumber).isSuccessful
        } catch (e: Exception) {
            false
        }
        setState(Loaded)
        emitEvent(if (succeeded) Proceed else ShowError)
    }
}
