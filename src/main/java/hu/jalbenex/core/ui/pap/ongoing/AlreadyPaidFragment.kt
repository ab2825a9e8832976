/*
 * Shows a fixed layout for an already-paid state with the bottom bar hidden, and logs a screen
 * view on each resume. Tapping the secondary button posts a fragment result, so a listener
 * registered under the summary-update key can react.
 */
package hu.jalbenex.core.ui.pap.ongoing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import base.BaseBindingFragment
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAlreadyPaidBinding
import hu.jalbenex.core.domain.model.ScreenName
import clicks.setClickListener

internal open class AlreadyPaidFragment : BaseBindingFragment<FragmentAlreadyPaidBinding>(FragmentAlreadyPaidBinding::bind) {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_already_paid, container, false)
    }

    final override fun onResume() {
        super.onResume()

        trackScreenView(ScreenName.PAP_ALREADY_PAID)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom bar is hidden on every view creation, and nothing here shows it again when
        // the fragment leaves.
        setBottomBarVisible(false)

        binding!!.secondaryButton.setClickListener {
            // The bundle carries true under the summary-update bundle key. binding!! relies on
            // super.onViewCreated having set the binding and throws if it has not.
            setFragmentResult(
                KEY_SUMMARY_UPDATE,
                bundleOf(BUNDLE_KEY_SUMMARY_UPDATE to true)
            )
        }
    }
}
