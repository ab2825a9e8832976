/*
 * Extension that hands the listener straight to setOnClickListener.
 */
package click

import android.view.View

/**
 * Each call replaces any listener the view already had.
 */
fun View.bindClickListener(listener: View.OnClickListener) = setOnClickListener(listener)
