/*
 * Holds the offer screen's presenter and preferences and starts in the Ready state. It also
 * defines the idle and error events that the purchase flow emits.
 */
package garnodex

import androidx.annotation.StringRes
import mvi.BaseViewModel
import mvi.UiEvent
import app.data.AppPreferences

class GarnoDexDetailViewModel(
    val presenter: GarnoDexPresenter,
    val persistentDataSource: AppPreferences,
) : BaseViewModel<GarnoDexEffect>(Ready) {
    var lastFirstFloat: Float? = null
    var lastSecondFloat: Float? = null

    object Idle : UiEvent
    data class SendError(@StringRes val stringResId: Int) : UiEvent
}
