package hu.jalbenex.core.ui.pap.checklocation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.CheckLocationBinding
import app.ext.navigateSafe
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.common.StepIndicator
import kotlinx.coroutines.CoroutineScope
import base.BaseFragment
import stationlist.AdapterBase

class CheckLocationFragment : BaseFragment() {

    private lateinit var adapter: AdapterBase
    private lateinit var stationList: List<StationItem>

    // Looks up every required child view and fails with the id of the first one that is missing.
    object BindingFactory : (View) -> CheckLocationBinding {
        override fun invoke(p0: View): CheckLocationBinding {
            var id = 2131362212
            run {
                if (ViewBindings.findChildViewById<Barrier>(p0, id) == null) return@run
                id = 2131362379
                if (ViewBindings.findChildViewById<ScrollView>(p0, id) == null) return@run
                id = 2131362403
                val button = ViewBindings.findChildViewById<CoreButton>(p0, id) ?: return@run
                id = 2131362725
                if (ViewBindings.findChildViewById<CoreToast>(p0, id) == null) return@run
                id = 2131363039
                val animationView1 = ViewBindings.findChildViewById<LottieAnimationView>(p0, id) ?: return@run
                id = 2131363040
                val animationView2 = ViewBindings.findChildViewById<LottieAnimationView>(p0, id) ?: return@run
                id = 2131363243
                val textView1 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363244
                val textView2 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363298
                val textView3 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363452
                val stepIndicator = ViewBindings.findChildViewById<StepIndicator>(p0, id) ?: return@run
                id = 2131363516
                val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(p0, id) ?: return@run
                id = 2131363520
                if (ViewBindings.findChildViewById<ImageView>(p0, id) == null) return@run
                id = 2131363521
                val textView4 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363801
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(p0, id) ?: return@run
                id = 2131363850
                val textView5 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363857
                val toast = ViewBindings.findChildViewById<CoreToast>(p0, id) ?: return@run
                id = 2131364049
                val textView6 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131364068
                val toolbar = ViewBindings.findChildViewById<CoreToolbar>(p0, id) ?: return@run
                return CheckLocationBinding(
                    p0 as FrameLayout, button, animationView1, animationView2, textView1, textView2,
                    textView3, stepIndicator, contentLayout, textView4, recyclerView, textView5, toast,
                    textView6, toolbar
                )
            }
            val resourceName = p0.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    internal class SaveSelectedStationLambda(private val fragment: CheckLocationFragment) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val nextAction = (fragment.viewModel as CheckLocationViewModel).nextAction
            nextAction?.let {
                fragment.findNavController().navigateSafe(it, null)
            }
        }
    }

    internal class StationClickHandler(private val receiver: CheckLocationFragment) :
        (StationItem) -> Unit {
        override fun invoke(clickedItem: StationItem) {
            // Only stations that support pay at pump can be selected.
            if (clickedItem.availablePayAtPump) {
                for (item in receiver.stationList) { item.isSelected = false }
                clickedItem.isSelected = true
                (receiver.binding!! as CheckLocationBinding).button.isEnabled = true
                val stations = receiver.stationList
                val adapter1 = receiver.adapter
                adapter1.items = stations
                (receiver.binding!! as CheckLocationBinding).recyclerView.setAdapter(receiver.adapter)
                receiver.adapter.notifyDataSetChanged()
            }
        }
    }
}
