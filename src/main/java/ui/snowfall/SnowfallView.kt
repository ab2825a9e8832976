/*
 * Animates a layer of white circles falling down the view. Each size change scatters a new set of
 * flakes over the area, and each draw paints every flake, moves it down and asks for the next
 * frame, so the loop runs on its own while flakes exist.
 */
package ui.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/** Dashboard decoration layer: white flakes falling slowly across the view. */
class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; alpha = 200 }
    private val flakes = mutableListOf<Flake>()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        flakes.clear()
        if (w == 0 || h == 0) return
        repeat(FLAKE_COUNT) {
            // Each flake starts anywhere in the view, with a radius of 2 to 8 px and a speed of 1
            // to 4 px per frame.
            flakes += Flake(Random.nextFloat() * w, Random.nextFloat() * h, 2f + Random.nextFloat() * 6f, 1f + Random.nextFloat() * 3f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        flakes.forEach { flake ->
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
            flake.y += flake.speed
            // A flake wraps to just above the top only once its whole circle has passed the
            // bottom, e.g. radius 5 in a view 800 high wraps when y exceeds 805.
            if (flake.y - flake.radius > height) {
                flake.y = -flake.radius
                flake.x = Random.nextFloat() * width
            }
        }
        if (flakes.isNotEmpty()) postInvalidateOnAnimation()
    }

    private companion object {
        const val FLAKE_COUNT = 60
    }
}
