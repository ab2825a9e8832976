/*
 * Inflates a static loyalty news layout and reports the fragment's start, resume, pause and stop
 * steps to the AppDynamics runtime, each callback notifying the agent before calling the
 * superclass method.
 */
package hu.jalbenex.core.ui.rewards.loyaltynews

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import hu.jalbenex.core.R

// Lifecycle steps reported to the monitoring SDK
class LoyaltyNewsFragment : Fragment() {
    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_loyalty_news, container, false)

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }
}
