/*
 * Inflates a fixed layout without attaching it to the container, and reports each start, stop,
 * pause and resume to ViewClickBinder.
 */
package setupflow.fuelprice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import clicks.ViewClickBinder

// Reports lifecycle changes: 0 start, 1 stop, 2 pause, 3 resume.
class TrackedFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131558690, container, false)
    }

    override fun onStart() {
        // Each callback reports before calling super, so the tracker sees the change before the
        // base Fragment handles it.
        ViewClickBinder.trackLifecycle(this, 0)
        super.onStart()
    }

    override fun onStop() {
        ViewClickBinder.trackLifecycle(this, 1)
        super.onStop()
    }

    override fun onPause() {
        ViewClickBinder.trackLifecycle(this, 2)
        super.onPause()
    }

    override fun onResume() {
        ViewClickBinder.trackLifecycle(this, 3)
        super.onResume()
    }
}
