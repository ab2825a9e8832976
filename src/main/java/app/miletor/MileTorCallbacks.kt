/*
 * One function object that serves three unrelated owners, chosen by kind. Kind 0 forwards Places
 * autocomplete predictions to a MileTorViewModel as an event. Kind 1 binds a fuel type row for a
 * ZenviZaSecondFragment. Any other kind shows an error toast in a PromotionsListFragment and
 * reloads the offers. Owner and argument are both cast without checks, so the kind must fit the
 * owner given at construction, or a ClassCastException is thrown.
 */
package app.miletor

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment
import hu.jalbenex.core.ui.miletor.MileTorViewModel
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import app.promotions.PromotionsListViewModel
import hu.jalbenex.core.databinding.FragmentPromotionsListBinding
import fuelamount.adapter.ItemViewHolder
import zenviza.FuelTypeRowBinder
import zenviza.ZenviZaSecondFragment

// Shared callback; kind selects which handler runs for the given owner.
class MileTorCallbacks(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val response = o as FindAutocompletePredictionsResponse
                val predictions = response.autocompletePredictions
                val viewModel = owner as MileTorViewModel
                viewModel.emitEvent(MileTorViewModel.OnAutocompletePredictionsSuccess(predictions))
            }
            1 -> {
                // Finds the row's child views and passes them, together with the fragment and
                // holder, to FuelTypeRowBinder.
                val holder = o as ItemViewHolder<*>
                val title = holder.findView<TextView>(R.id.tv_fueling_type_title)
                val logo = holder.findView<ImageView>(R.id.tv_fueling_type_icon)
                val fuelingPoint = holder.findView<TextView>(R.id.tv_fueling_point_value)
                val selectColor = holder.findView<TextView>(R.id.tv_fueling_type_select_color)
                val layoutFuelingType = holder.findView<ConstraintLayout>(R.id.layout_fueling_type)
                val fragment = owner as ZenviZaSecondFragment
                holder.bind(FuelTypeRowBinder(layoutFuelingType, title, fragment, holder, logo, fuelingPoint, selectColor))
            }
            else -> {
                // Every kind other than 0 and 1, negative values included, lands here.
                val error = o as ErrorToastMessage
                val fragment = owner as PromotionsListFragment
                // The non-null assertion throws if the fragment's binding has already been
                // cleared.
                val binding = fragment.binding!! as FragmentPromotionsListBinding
                binding.toast.show(error.resId, null, null)
                (fragment.viewModel as PromotionsListViewModel).loadOffers(true, false)
            }
        }
    }
}
