package app.contact

import android.annotation.SuppressLint
import android.content.Context
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import mvi.BaseViewModel
import mvi.UiEvent

/**
 * ViewModel for the "get in touch" contact form.
 */
@SuppressLint("StaticFieldLeak")
class ContactGetInTouchViewModel(
    val context: Context,
    val contactGetInTouchPresenter: ContactGetInTouchPresenter,
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker,
) : BaseViewModel<ContactViewState>(IdleState) {

    /**
     * Show a "failure" message.
     */
    object FailureEvent : UiEvent
}
