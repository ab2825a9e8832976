package showcase

import android.view.View

// Showcase: a tap toggles the selected look of the view, so both looks of a component can be seen.
class ShowcaseCheckedListener : View.OnClickListener {
    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
    }
}
