package app.di

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

class ReviewCompleteListener(
    val manager: fa.e_2,
    val activity: Activity
) : i9.e_2<fa.a_2> {
    override fun onComplete(task: i9.j_2<fa.a_2>) {
        if (task.p()) {
            val reviewInfo = task.l()
            if (reviewInfo.b()) {
                i9.m_2.e(null)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.a())
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val playCoreDialogWrapperTaskCompletionSource = i9.k_2<Any>()
                intent.putExtra("result_receiver", fa.d_2(manager.b, playCoreDialogWrapperTaskCompletionSource))
                activity.startActivity(intent)
            }
        }
    }
}
