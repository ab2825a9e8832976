/*
 * Relays SeekBar callbacks to the owning CoreSeekBar. A progress change first updates the owner's
 * progress views, and then each event reaches the owner's listener if one is set. The listener is
 * read on every call, so replacing it takes effect at once.
 */
package app.ui.callbacks2

import android.widget.SeekBar
import hu.jalbenex.core.ui.common.CoreSeekBar

internal class SeekBarForwarder(
    private val owner: CoreSeekBar,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean,
    ) {
        owner.updateProgressViews(seekBar)
        owner.onSeekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        owner.onSeekBarChangeListener?.onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        owner.onSeekBarChangeListener?.onStopTrackingTouch(seekBar)
    }
}
