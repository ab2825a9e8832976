package dradavex

import app.data.AppPreferences
import mvi.BaseViewModel
import hu.jalbenex.core.di.base.UIEvent

class DradaVexOptionDetailsPresenter(
	val persistentDataSource: AppPreferences,
	val dradaVexOptionDetailsPresenter: DradaVexOptionDetailsInteractor
) : BaseViewModel<DradaVexOptionDetailsState>(Idle) {

	object FetchFailureEvent : UIEvent
	object RedeemFailureEvent : UIEvent
	object RedeemSuccessEvent : UIEvent
}
