/*
 * Receives the result of the review-info request and, when it succeeded with a ReviewInfo,
 * launches the in-app review flow on the held activity; a failed request is dropped silently.
 */
package app.di

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewCompleteListener(
    val manager: ReviewManager,
    val activity: Activity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            task.result?.let { reviewInfo -> manager.launchReviewFlow(activity, reviewInfo) }
        }
    }
}
