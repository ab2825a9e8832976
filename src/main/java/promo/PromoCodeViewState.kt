package promo

// States of the promo code screen: typing a code, scanning one with the camera, or redeeming it.
sealed interface PromoCodeViewState

object Input : PromoCodeViewState

object Loading : PromoCodeViewState

object Scanning : PromoCodeViewState

object ScanStopped : PromoCodeViewState

// Shown while a code is redeemed; the screen renders it as Loading.
val PromoCodeLoading: PromoCodeViewState get() = Loading
