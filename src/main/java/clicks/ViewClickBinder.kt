package clicks

import android.view.View

// Click-instrumentation shim (AppDynamics-style): each call just installs the listener
object ViewClickBinder {
    @JvmStatic
    fun bind(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun onClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setOnFocusChange(view: View, listener: View.OnFocusChangeListener?) {
        view.onFocusChangeListener = listener
    }

    /** Lifecycle instrumentation hook of the same shim: nothing to record here. */
    @JvmStatic
    fun onLifecycleEvent(owner: Any, event: Int) {
    }

    /** Fragment lifecycle hook of the same shim (0 start, 1 stop, 2 pause, 3 resume): nothing to record here. */
    @JvmStatic
    fun trackLifecycle(fragment: Any, event: Int) {
        onLifecycleEvent(fragment, event)
    }
}
