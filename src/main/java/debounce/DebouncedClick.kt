package debounce

import android.view.View
import clicks.DebouncedClickListener

// A second click within a second of the last one is ignored.
fun View.setDebouncedOnClickListener(listener: View.OnClickListener) = setOnClickListener(DebouncedClickListener(listener))
