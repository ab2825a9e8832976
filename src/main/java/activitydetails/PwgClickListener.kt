package activitydetails

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ext.openScreen

/** Opens the prize winning game from a transaction that takes part in it, as the mobile purchase's prize game button does. */
class PwgClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.openScreen(2131363125, false, bundleOf("OPEN_PWG" to true), 2)
    }
}
