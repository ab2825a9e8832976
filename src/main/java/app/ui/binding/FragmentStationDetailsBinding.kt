/*
 * Exposes the views of the station details fragment layout as typed fields. bind hands a root view
 * to StationDetailsBinder, which builds the instance. inflate first inflates the layout,
 * optionally attaches it to the parent, and then binds it.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.miletor.details.StationDetailsBinder

/** View binding for fragment_station_details.xml; its station details block is [content] (station_details_content.xml). */
class FragmentStationDetailsBinding(
    val rootView: ConstraintLayout,
    @JvmField val content: StationDetailsContentBinding,
    @JvmField val details: LinearLayout,
    @JvmField val toolbar: CoreToolbar,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentStationDetailsBinding = StationDetailsBinder.invoke(rootView)

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentStationDetailsBinding {
            // Inflated with attachToRoot false, so the call returns the layout's own root rather
            // than the parent, and bind receives the right view.
            val root = inflater.inflate(R.layout.fragment_station_details, parent, false)
            // With attachToParent true but a null parent, the safe call skips attaching, and the
            // view is returned unattached.
            if (attachToParent) parent?.addView(root)
            // Binding runs after any attaching, so the views are looked up in the same root that
            // may now be in the parent.
            return bind(root)
        }
    }
}
