/*
 * Blurs whatever the chosen root draws behind this view. Before each frame, the pre-draw listener
 * on the root runs update. update redraws the root into a bitmap eight times smaller than this
 * view, offset so that it covers exactly this view's area, box-blurs it in two passes and
 * invalidates. draw then stretches that bitmap back over the view. The drawing flag handles the
 * recursion: drawing the root also draws this view, so during that time both the listener and draw
 * skip their work. Listener registration follows attach state, so setupWith works before or after
 * attachment.
 */
package hu.jalbenex.core.ui.common.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shows the part of another view (the root given to [setupWith]) that lies behind it, blurred.
 * The content is drawn downscaled into a bitmap on each frame and box-blurred there.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BlurViewFacade {

    private var root: ViewGroup? = null
    /**
     * Radius in full-size pixels, divided by SCALE before blurring; for example, 16 gives a box
     * radius of 2 on the small bitmap.
     */
    private var radius = 16f
    /**
     * When false, update is skipped and draw paints no blurred bitmap.
     */
    private var enabled = true
    /**
     * Reused across frames while the downscaled size stays the same, and replaced when the size
     * changes.
     */
    private var bitmap: Bitmap? = null
    private var drawing = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val rootLocation = IntArray(2)
    private val ownLocation = IntArray(2)
    /**
     * Always returns true, so the frame goes ahead.
     */
    private val preDraw = ViewTreeObserver.OnPreDrawListener {
        if (enabled && !drawing) update()
        true
    }

    init {
        // A FrameLayout skips draw by default; without this call the blurred bitmap would never be
        // painted.
        setWillNotDraw(false)
    }

    fun setupWith(root: ViewGroup): BlurViewFacade {
        // Removes the listener from any previous root, so only one root feeds this view.
        this.root?.viewTreeObserver?.removeOnPreDrawListener(preDraw)
        this.root = root
        // If the view is not attached yet, onAttachedToWindow registers the listener instead.
        if (isAttachedToWindow) root.viewTreeObserver.addOnPreDrawListener(preDraw)
        return this
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade {
        // The new radius takes effect at the next update; no redraw is requested here.
        this.radius = radius
        return this
    }

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade {
        this.enabled = enabled
        invalidate()
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        root?.viewTreeObserver?.addOnPreDrawListener(preDraw)
    }

    override fun onDetachedFromWindow() {
        root?.viewTreeObserver?.removeOnPreDrawListener(preDraw)
        super.onDetachedFromWindow()
    }

    private fun update() {
        val root = root ?: return
        // There is nothing to capture before layout gives the view a size.
        if (width == 0 || height == 0) return
        // Example: a 300x100 view gives 37.5, rounded to 38, and 12.5, rounded to 13, so the
        // bitmap is 38x13. max keeps each side at least 1.
        val w = max(1, (width / SCALE).roundToInt())
        val h = max(1, (height / SCALE).roundToInt())
        val target = bitmap?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bitmap = it }
        root.getLocationOnScreen(rootLocation)
        getLocationOnScreen(ownLocation)
        val canvas = Canvas(target)
        canvas.scale(1 / SCALE, 1 / SCALE)
        // Moves the root so the part under this view lands at the bitmap origin. The translation
        // is in full-size units because the scale is applied first; for example, this view at
        // screen y 400 with the root at y 0 gives -400.
        canvas.translate((rootLocation[0] - ownLocation[0]).toFloat(), (rootLocation[1] - ownLocation[1]).toFloat())
        drawing = true
        try {
            // Clears to transparent, so areas the root does not paint lose the previous frame.
            target.eraseColor(0)
            // This call reaches this view's draw as well, which returns early while the flag is
            // set.
            root.draw(canvas)
        } finally {
            drawing = false
        }
        boxBlur(target, max(1, (radius / SCALE).roundToInt()))
        // Requests a draw so the new bitmap is shown.
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // while the root is being drawn into the bitmap, this view must not draw itself into it
        if (drawing) return
        val blurred = bitmap
        if (enabled && blurred != null) {
            canvas.save()
            // Stretches the small bitmap over the whole view; for example, 300 / 38 is about 7.9
            // horizontally. The filtering Paint smooths the enlargement.
            canvas.scale(width.toFloat() / blurred.width, height.toFloat() / blurred.height)
            canvas.drawBitmap(blurred, 0f, 0f, paint)
            canvas.restore()
        }
        // The background and the children are painted over the blurred image.
        super.draw(canvas)
    }

    private fun boxBlur(bitmap: Bitmap, r: Int) {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        // The first pass blurs rows (neighbours 1 apart, rows w apart) into out. The second blurs
        // columns (neighbours w apart, columns 1 apart) back into pixels.
        blurPass(pixels, out, w, h, r, 1, w)
        blurPass(out, pixels, h, w, r, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    /** One direction of a box blur: [lines] lines of [length] pixels, [step] apart inside a line, [lineStep] between lines. */
    private fun blurPass(src: IntArray, dst: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges, so fewer pixels are averaged there. With r
                // 2, i 0 averages 3 pixels and a middle pixel averages 5.
                for (k in max(0, i - r)..minOf(length - 1, i + r)) {
                    val c = src[base + k * step]
                    a += c ushr 24; red += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                    n++
                }
                // Integer division truncates each channel average, which stays within 0..255, so
                // the shifted channels do not overlap.
                dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    private companion object {
        /**
         * Downscale factor: the bitmap holds 1/64 of the view's pixels.
         */
        const val SCALE = 8f
    }
}
