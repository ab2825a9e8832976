/*
 * Shows the prefilter options passed in through navigation arguments as a grid and lets the user
 * pick some before applying them. onViewCreated builds the adapter and gives its delegate the
 * option count. On NoArgsAction, render fills in the title and items and hands the same model to
 * the view model. Each selection change re-evaluates the apply button, which reads the model back
 * through the view model. When the view model sends StationPrefilterReady, each chosen filter is
 * logged and the user is taken on to the stations screen.
 */
package hu.jalbenex.core.ui.dashboard.stationprefilter

import mvi.coreViewModel
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import clicks.setClickAction
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegatesAdapter
import base.BaseFragment
import app.ext.getCoreApplication
import app.ext.getLocalizedStringByKey
import app.ext.openScreen
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentStationPrefilterBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.common.layoutmanager.SafeStaggeredGridLayoutManager
import hu.jalbenex.core.util.analytics.event.FilterEvent
import javax.inject.Inject
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import listitems.StationFilterListItem
import mvi.UiEvent
import mvi.getViewModel
import androidx.navigation.fragment.findNavController
import prefilter.PreFilterAdapterDelegate
import prefilter.PreFilterItemPredicate
import prefilter.SelectionListener
import app.stationfilter.prefilter.ApplyFiltersClickListener
import app.stationfilter.prefilter.NoArgsAction
import app.stationfilter.prefilter.StationActionBase
import app.stationfilter.prefilter.StationPrefilterFragmentArgs
import app.analytics2.HitBoxTracker

public open class StationPrefilterFragment :
  BaseFragment<FragmentStationPrefilterBinding, StationActionBase, StationPrefilterViewModel>(FragmentStationPrefilterBinding::bind),
  SelectionListener {

  private val navArgs by navArgs<StationPrefilterFragmentArgs>()
  /**
   * Created in onViewCreated and filled in render, so render must not run before the view exists.
   */
  lateinit var adapter: DelegatesAdapter<List<StationFilterListItem>>
  @Inject lateinit var analyticsManager: HitBoxTracker

  override val layoutId: Int get() = R.layout.fragment_station_prefilter

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so analyticsManager is set before any later callback
    // logs events.
    getCoreApplication().inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    trackScreenView(ScreenName.STATION_FINDER_PRE_FILTER)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setBottomBarVisible(false)

    with(binding) {
      recyclerView.layoutManager = SafeStaggeredGridLayoutManager()
      // The option count is handed to each item's delegate; a null list gives 0.
      val spanCount = navArgs.presentationModel.prefilterItems?.count() ?: 0
      adapter = DelegatesAdapter(
        adapterDelegate<PreFilterItemPresentationModel, StationFilterListItem>(
          R.layout.item_station_prefilter,
          PreFilterItemPredicate,
          block = PreFilterAdapterDelegate(spanCount, this@StationPrefilterFragment)
        )
      )
      recyclerView.adapter = adapter
      button.setClickAction(ApplyFiltersClickListener(this@StationPrefilterFragment))
    }
  }

  override fun render(viewState: StationActionBase) {
    when (viewState) {
      NoArgsAction -> {
        navArgs.presentationModel.title?.let {
          binding.title.text = getLocalizedStringByKey(it)
        }

        // Must be assigned before updateNextButton below, which reads this lateinit field and
        // would fail if it were unset.
        viewModel.stationPrefilterPresentationModel = navArgs.presentationModel
        val presentationModel = navArgs.presentationModel
        adapter.items = presentationModel.prefilterItems
        adapter.notifyDataSetChanged()
        updateNextButton()
      }
    }
  }

  override fun createViewModel(): StationPrefilterViewModel = coreViewModel()

  override fun handleEvent(event: UiEvent) {
    when (event) {
      is StationPrefilterViewModel.StationPrefilterReady -> {
        // Logs one FilterEvent per pair, passing the FilterType value first and the String value
        // second.
        event.filterIdToTypeList.forEach { triple ->
          analyticsManager.logEvent(
            FilterEvent(triple.second, triple.first, FilterEvent.FilterMode.prefilter, FilterEvent.Location.home_screen)
          )
        }
        // Navigation happens before openScreen, so the stations screen opens after leaving this
        // one.
        findNavController().navigate(R.id.action_mileTorPrefilter_to_mileTor, null)
        openScreen(R.id.stationsFragment, true)
      }
    }
  }

  /**
   * This fragment is the listener given to PreFilterAdapterDelegate, so the button is re-checked
   * whenever an option's selection changes.
   */
  override fun onSelectionChanged() {
    updateNextButton()
  }

  /**
   * Enabled only if at least one option is selected. Two unselected items give false, and a null
   * list gives null == true, which is also false.
   */
  fun updateNextButton() = with(binding) {
    button.isEnabled = viewModel
      .stationPrefilterPresentationModel
      .prefilterItems
      ?.any { item ->
        item.selected
      } == true
  }
}
