// Stand-in for Play In-App Review's ReviewManager (com.google.android.play:review), not served here. It behaves
// like the library's FakeReviewManager: the flow is granted and completes without showing anything.
package com.google.android.play.core.review

import android.app.Activity
import com.google.android.gms.tasks.Task

class ReviewManager internal constructor() {
    var launchCount = 0
        private set

    fun requestReviewFlow(): Task<ReviewInfo> = Task<ReviewInfo>().apply { setResult(ReviewInfo()) }

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
        launchCount++
        return Task<Void?>().apply { setResult(null) }
    }
}
