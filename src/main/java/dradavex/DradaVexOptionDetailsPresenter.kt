/*
 * View model for the option details screen. It starts in Idle, and its helper classes drive it and
 * post the events declared here.
 */
package dradavex

import app.data.AppPreferences
import mvi.BaseViewModel
import mvi.UIEvent

class DradaVexOptionDetailsPresenter(
	val persistentDataSource: AppPreferences,
	val dradaVexOptionDetailsPresenter: DradaVexOptionDetailsInteractor
) : BaseViewModel<DradaVexOptionDetailsState>(Idle) {

	object FetchFailureEvent : UIEvent
	object RedeemFailureEvent : UIEvent
	object RedeemSuccessEvent : UIEvent
}
