package setupflow

import android.view.View
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment

// The customer does not go on to pay now: back to where the setup flow was started, without a result.
class SetupFlowSkipClickListener(private val fragment: SetupCompletedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack(fragment.navArgs.data.startingPoint.destinationId, false)
    }
}
