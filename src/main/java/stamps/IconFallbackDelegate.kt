package stamps

import android.widget.ImageView
import com.bumptech.glide.Glide
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.Punchcard
import kotlin.random.Random

/**
 * Binds one punch card stamp: the campaign's icon, or the challenge type's own icon when it can't be loaded,
 * each stamp turned by a small random angle.
 */
class IconFallbackDelegate(
    private val iconUrl: String?,
    private val random: Random
) : (ItemViewHolder<Punchcard.Stamp>) -> Unit {

    override fun invoke(holder: ItemViewHolder<Punchcard.Stamp>) {
        val stamp = holder.findView<ImageView>(R.id.stamp)
        holder.bind {
            val item = holder.item
            stamp.rotation = random.nextInt(-MAX_ROTATION, MAX_ROTATION + 1).toFloat()
            Glide.with(stamp)
                .load(iconUrl)
                .error(item.type.icon)
                .into(stamp)
        }
    }

    private companion object {
        const val MAX_ROTATION = 20
    }
}
