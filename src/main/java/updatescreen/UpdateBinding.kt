/*
 * Binds the update screen's layout by hand: every view is looked up once, from the root view, when
 * the binding is made. Because the properties are non-null, a layout missing any of these ids
 * fails at construction rather than on later use.
 */
package updatescreen

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import androidx.appcompat.widget.Toolbar
import hu.jalbenex.core.ui.common.RemoteTextView

// View binding of force_update.xml.
class UpdateBinding(private val rootView: View) : ViewBinding {
    val contentGroup: Group = rootView.findViewById(R.id.contentGroup)
    val updateButton: CoreButton = rootView.findViewById(R.id.updateButton)
    val greetingText: RemoteTextView = rootView.findViewById(R.id.greetingText)
    val titleText: RemoteTextView = rootView.findViewById(R.id.titleText)
    val descriptionText: RemoteTextView = rootView.findViewById(R.id.descriptionText)
    val closeButton: ImageView = rootView.findViewById(R.id.closeButton)
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)

    override fun getRoot(): View = rootView
}
