package ui.scratchcard

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource

import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment

import r7.d_2
import s7.h_2

/**
 * Image request listener that shows the loaded drawable on the card unless the view model's
 * `scratchPending` flag is set.
 */
class ScratchcardImageListener(
    private val fragment: ScratchcardFragment
) : d_2<Drawable> {
    override fun b(target: h_2<Drawable>): Boolean {
        return true
    }

    override fun h(
        resource: Drawable?,
        model: Any,
        target: h_2<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (!fragment.viewModel.scratchPending) {
            fragment.binding.cardImage.setImageDrawable(resource)
        }
        return true
    }
}
