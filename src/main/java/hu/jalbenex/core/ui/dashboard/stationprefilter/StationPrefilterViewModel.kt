/*
 * View model for the prefilter screen that starts in NoArgsAction and keeps the presentation model
 * the fragment hands it.
 */
package hu.jalbenex.core.ui.dashboard.stationprefilter

import android.annotation.SuppressLint
import android.content.Context
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import mvi.BaseViewModel
import mvi.UiEvent
import app.stationfilter.prefilter.FilterInteractors
import app.stationfilter.prefilter.NoArgsAction
import app.stationfilter.prefilter.StationActionBase
import storage.SecureStorage

@SuppressLint("StaticFieldLeak")
public class StationPrefilterViewModel public constructor(
  val context: Context,
  val stationPrefilterPresenter: FilterInteractors,
  val secureStorage: SecureStorage,
) : BaseViewModel<StationActionBase>(NoArgsAction) {
  /**
   * Set by the fragment's render and read by its updateNextButton.
   */
  public lateinit var stationPrefilterPresentationModel: StationPrefilterPresentationModel

  /**
   * The fragment handles this by logging one analytics event per pair and then navigating to the
   * stations screen.
   */
  public data class StationPrefilterReady public constructor(
    val filterIdToTypeList: List<Pair<String, AnalyticsEnum.FilterType>>,) : UiEvent

}
