/*
 * Sets the view's click listener as an extension call, replacing any earlier listener.
 */
package viewutil

import android.view.View

fun View.bindClick(listener: View.OnClickListener) = setOnClickListener(listener)
