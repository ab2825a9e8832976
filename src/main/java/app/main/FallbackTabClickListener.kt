/*
 * Dialog click handler. When internet is known to be unavailable, it moves the bottom navigation
 * to the fallback tab, unless the current activity class is a PresentationMarker.
 */
package app.main

import android.content.DialogInterface
import app.ui.callbacks2.PresentationMarker
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity

internal class FallbackTabClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    val liveData = activity.internetAvailableLiveData
    // A null LiveData value leaves the tab unchanged, just like true does.
    if (liveData.value == false) {
      val list = activity.currentActivityClass
      // A null current class also skips the switch.
      if (list != null && !PresentationMarker::class.java.isAssignableFrom(list)) {
          activity.vb.bottomNavigation.selectedItemId = R.id.bottomNavigationFallback
      }
    }
  }
}
