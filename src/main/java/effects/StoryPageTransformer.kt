package effects

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

// Turns the stories like the faces of a cube while the user swipes from one story to the next.
class StoryPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offscreen = position < -1f || position > 1f
        page.alpha = if (offscreen) 0f else 1f
        if (offscreen) return
        page.cameraDistance = page.width * CAMERA_DISTANCE_FACTOR
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = MAX_ROTATION * position
        page.translationZ = -abs(position)
    }

    companion object {
        const val MAX_ROTATION = 90f
        const val CAMERA_DISTANCE_FACTOR = 20f
    }
}
