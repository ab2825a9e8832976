/*
 * Abstract image view that shows an offscreen bitmap the size of the view, with a canvas on it and
 * two paints, one clearing and one masking with DST_IN. It moves a glow drawable sideways as the
 * device rolls. It listens to the game rotation vector sensor only while attached to a window.
 * onSizeChanged creates the bitmap, canvas and drawables, so it must run before the glow can move,
 * and tilt is also reported to scratchCardEventListener.
 */
package scratchcard

import hu.jalbenex.core.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

abstract class ScratchCardView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs),
    SensorEventListener {

    lateinit var bitmap: Bitmap
    var scratchCardEventListener: ScratchCardListener? = null
    lateinit var scratchCardCanvas: Canvas
    lateinit var scratchLayerDrawable: Drawable
    lateinit var glowDrawable: Drawable
    var scratchCardHeight = 0
    var scratchCardWidth = 0
    private var glowOffset = 0
    /**
     * Must be true before sensor events touch glowDrawable, which exists only after onSizeChanged;
     * this class does not set it itself.
     */
    var viewSizeSet = false
    private val rotationMatrix = FloatArray(9)
    /**
     * Holds the pitch from the first sensor event after the size is set, not a roll, and is never
     * updated afterwards.
     */
    private var lastRoll: Float? = null
    val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    val mPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private val sensorManager: SensorManager =
        this.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun getScratchcardLayerDrawable(): Drawable = ContextCompat.getDrawable(context, 2131231721)!!

    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.let {
            // A device without this sensor registers nothing, and the glow stays put.
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST, 2)
        }
    }

    final override fun onDetachedFromWindow() {
        sensorManager.unregisterListener(this)
        super.onDetachedFromWindow()
    }

    final override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_GAME_ROTATION_VECTOR) {

            // Read roll and pitch from rotation vector.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)

            // These are entries of the matrix's third row, each in [-1, 1], and both are 0 when
            // the device lies flat.
            val roll = rotationMatrix[6]
            val pitch = rotationMatrix[7]

            if (viewSizeSet) {
                // The glow moves 6.5 view widths per unit of roll and overhangs by glowOffset on
                // each side, e.g. width 400, roll 0.1 and glowOffset 100 give left 160 and right
                // 760.
                glowDrawable.setBounds(
                    (roll * scratchCardWidth * 6.5f).toInt() - glowOffset,
                    0,
                    (roll * scratchCardWidth * 6.5f).toInt() + scratchCardWidth + glowOffset,
                    scratchCardHeight
                )
                invalidate()

                if (lastRoll == null) {
                    lastRoll = pitch
                }

                // The delta is measured from that first pitch, so it tracks the total tilt since
                // then.
                lastRoll?.also {
                    val delta = pitch - it
                    scratchCardEventListener?.onTilt(roll, pitch, delta)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A zero size would make createBitmap throw, so such calls keep the previous bitmap.
        if (w <= 0 || h <= 0) {
            return
        }

        if (this::bitmap.isInitialized) {
            bitmap.recycle()
        }

        scratchCardWidth = width
        scratchCardHeight = height

        bitmap = Bitmap.createBitmap(scratchCardWidth, scratchCardHeight, Bitmap.Config.ARGB_8888)

        scratchCardCanvas = Canvas(bitmap)
        setImageBitmap(bitmap)
        scratchLayerDrawable = getScratchcardLayerDrawable().apply {
            setBounds(0, 0, scratchCardWidth, scratchCardHeight)
        }
        glowDrawable = ContextCompat.getDrawable(context, R.drawable.scratch_effect)!!

        (glowDrawable as? BitmapDrawable)?.bitmap?.also {
            // The glow's width when scaled to the view height, minus the view width, halved, e.g.
            // a 300x100 glow on a 400x200 view gives (600 - 400) / 2 = 100.
            glowOffset = (((scratchCardHeight.toFloat() / it.height * it.width) - scratchCardWidth) / 2).toInt()
        }
    }
}
