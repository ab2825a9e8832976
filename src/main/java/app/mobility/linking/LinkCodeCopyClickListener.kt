/*
 * Copies the ready linking code to the clipboard when clicked, then shows the UI state's message
 * through the binding's toast view if one is set. The listener must only be built with a
 * LinkingCodeReadyState, since any other state makes the cast in onClick throw.
 */
package app.mobility.linking

import android.view.View
import app.ext.copyToClipboard
import hu.jalbenex.move.databinding.FragmentLinkMobilityAccountBinding
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountFragment

class LinkCodeCopyClickListener(
    private val fragment: LinkMobilityAccountFragment,
    private val linkState: LinkState
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        context.copyToClipboard("linking code", (linkState as LinkingCodeReadyState).linkingCode)

        val copyToastMessage = fragment.viewModel.uiState.messageRes
        if (copyToastMessage != null) {
            val binding = fragment.binding as FragmentLinkMobilityAccountBinding
            binding.toast.show(copyToastMessage, null, null)
        }
    }
}
