/*
 * Writes each received log string into the activity's title text view.
 */
package app.main

import hu.jalbenex.core.controller.main.MainActivity

internal class LogTextSetter(private val activity: MainActivity) : (String) -> Unit {
  override fun invoke(logMessages: String) {
    activity.vb.titleText.text = logMessages
  }
}
