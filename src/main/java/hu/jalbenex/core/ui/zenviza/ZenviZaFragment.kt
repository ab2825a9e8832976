/*
 * Shows the points explanation as a dialog whose close button dismisses it. When the dialog is
 * dismissed, it records the parent screen from its navigation arguments as the current screen view
 * again.
 */
package hu.jalbenex.core.ui.zenviza

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import app.ext.trackScreenView
import app.ui.callbacks2.PresentationMarker
import clicks.setClickListener
import zenviza.ZenviZaFragmentArgs
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentZenviZaBinding

open class ZenviZaFragment : BaseBindingDialogFragment<FragmentZenviZaBinding>(FragmentZenviZaBinding::bind), PresentationMarker {

    private val args by navArgs<ZenviZaFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_how_to_earn_points, container, false)
    }

    override fun onDialogCreated(dialog: Dialog) {
        binding?.run {
            // If binding or closeButton is null, no click handler is set.
            closeButton?.setClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Uses the screen name the caller passed in, so analytics returns to whichever screen
        // opened this dialog.
        trackScreenView(args.parentScreen)
    }

}
