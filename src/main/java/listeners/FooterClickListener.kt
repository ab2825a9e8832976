package listeners

import android.view.View
import hu.jalbenex.core.controller.dorneno.DornenoActivity
import hu.jalbenex.core.controller.dorneno.DornenoSignOutAction

/** Declining the new terms signs the customer out. */
class FooterClickListener(private val activity: DornenoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        DornenoSignOutAction(activity.viewModel).run()
    }
}
