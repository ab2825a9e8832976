package listeners

import android.view.View
import clicks.DebouncedClickListener

/** Runs [listener] on a tap, ignoring the taps that follow it too quickly (a double tap acts once). */
fun View.setOnSingleClickListener(listener: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(View.OnClickListener { listener(it) }))
