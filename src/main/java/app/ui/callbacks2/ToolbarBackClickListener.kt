package app.ui.callbacks2

import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import hu.jalbenex.core.ui.common.CoreToolbar

/** The toolbar's back icon: goes back as the system back button does. */
class ToolbarBackClickListener(private val toolbar: CoreToolbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        var context = toolbar.context
        while (context !is ComponentActivity && context is ContextWrapper) context = context.baseContext
        (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }
}
