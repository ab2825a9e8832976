/*
 * Opens the story viewer activity for one story handle, with an optional search filter and
 * playback behaviour. launch checks that an SDK instance exists, passes the behaviour to the
 * playback controller, then starts the viewer with an intent carrying the handle and the filter's
 * query string, sliding in from the bottom. A single lazily created launcher is shared through the
 * companion.
 */
package com.calbedex.android_sdk

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import com.calbedex.android_sdk.ui.slider.CyteZoHandlerActivity
import com.calbedex.android_sdk.ui.slider.StoryPagePlaybackController
import app.filter2.SearchFilter
import cytezo.sdk.CyteZoSdk

@Keep
class PreviewStoryByHandleLauncher private constructor() {

  fun launch(
    context: Context,
    handle: String,
    searchFilter: SearchFilter? = null,
    behaviour: StoryPlaybackBehaviour? = null,
    intentFlags: Int? = 1082130432
  ) {
    // When no SDK instance exists, launch returns without touching the controller or starting
    // anything.
    if (CyteZoSdk.instance == null) return

    StoryPagePlaybackController.startStory(0L, behaviour)
    val newIntent = Intent(context, CyteZoHandlerActivity::class.java)
    // Passing null adds no flags at all, instead of the default set.
    if (intentFlags != null) newIntent.addFlags(intentFlags)
    newIntent.putExtra("handle", handle)
    // A null filter stores a null query_params extra rather than leaving the key out.
    newIntent.putExtra("query_params", searchFilter?.toQueryString())

    val options = ActivityOptions.makeCustomAnimation(
      context,
      R.anim.slide_in_from_bottom,
      R.anim.nothing
    )

    context.startActivity(newIntent, options.toBundle())
  }

  companion object {
    val INSTANCE: PreviewStoryByHandleLauncher by lazy { PreviewStoryByHandleLauncher() }
  }
}
