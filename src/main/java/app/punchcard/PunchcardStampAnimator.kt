/*
 * Animates the completed stamps of a punchcard as a Runnable. It reads the fragment's RecyclerView
 * children in order and shows the first completedCredits minus animateStampCount stamps at full
 * opacity right away. It then plays a staggered fade, scale and rotation on the rest of the
 * completed stamps. Last, it passes completedCredits to the view model as the punchcard's already
 * animated count. Children past completedCredits are left untouched.
 */
package app.punchcard

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import androidx.core.view.children
import hu.jalbenex.core.databinding.FragmentPunchcardBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.Punchcard
import hu.jalbenex.core.ui.challenges.punchcard.PunchcardFragment
import hu.jalbenex.core.ui.challenges.punchcard.PunchcardViewModel

class PunchcardStampAnimator(
    val punchcard: Punchcard,
    val fragment: PunchcardFragment,
) : Runnable {
    override fun run() {
        // With 5 completed credits and animateStampCount 2, freeCreditCount is 3, so children 0 to
        // 2 appear at once and children 3 and 4 animate.
        val freeCreditCount = punchcard.completedCredits - punchcard.animateStampCount
        val binding = fragment.binding as FragmentPunchcardBinding?
        // Stamps that were already animated before are shown at once.
        binding?.recyclerView?.children?.toList()?.subList(0, freeCreditCount)?.forEach {
            val stamp = it.findViewById<View?>(R.id.stamp)
            if (stamp != null) {
                stamp.alpha = 1f
            }
        }
        (fragment.binding!! as FragmentPunchcardBinding).recyclerView.children.toList()
            .subList(freeCreditCount, punchcard.completedCredits)
            .forEachIndexed { index, view ->
                val stamp = view.findViewById<View?>(R.id.stamp)
                if (stamp != null) {
                    // The index counts from the first stamp to animate, so delays run 0, 100, 200
                    // ms and onward.
                    val delay = index * 100L
                    stamp.startAnimation(
                        AnimationSet(false).also {
                            // Scale and rotation begin 200 ms after each stamp's fade starts, so
                            // the stamp at index 1 starts scaling at 300 ms and runs for 400 ms.
                            it.startOffset = 200 + delay
                            it.duration = 400
                            // fillAfter keeps the final scale and rotation applied once the set
                            // ends.
                            it.fillAfter = true
                            it.addAnimation(
                                ScaleAnimation(
                                    0f, 1f,
                                    0f, 1f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f
                                ).apply {
                                    // Tension 4 makes the scale pass 1 before settling. The set
                                    // was built with false, so the rotation keeps its own
                                    // interpolator.
                                    interpolator = OvershootInterpolator(4f)
                                }
                            )
                            // The rotation turns from 60 degrees back to 0 about the stamp's
                            // centre.
                            it.addAnimation(
                                RotateAnimation(
                                    60f,
                                    0f,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f
                                )
                            )
                        }
                    )
                    // Alpha runs through 0, 1, 1, so the stamp reaches full opacity by the
                    // midpoint of its progress and stays there. This fade starts at the plain
                    // delay, without the 200 ms offset.
                    ObjectAnimator.ofFloat(
                        stamp,
                        "alpha",
                        0f, 1f, 1f
                    ).apply {
                        startDelay = delay
                        duration = 400
                    }.start()
                }
            }
        (fragment.viewModel as PunchcardViewModel).saveAlreadyAnimatedStampsForPunchcard(
            punchcardId = punchcard.id,
            alreadyAnimated = punchcard.completedCredits
        )
    }
}
