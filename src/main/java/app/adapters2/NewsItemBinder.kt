/*
 * Fills a news card on each call. It registers the item view for hit-box tracking with a
 * NewsTitleProvider and sizes the container as a fraction of the screen width. It then loads the
 * image with Glide and copies the title and description from the holder's NewsItem. Container
 * clicks go to a HolderPositionClickListener, and a TextLinesLimiter for the title and description
 * is posted to run later.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.HitBoxTracker
import app.dashboard.actions.NewsItemClickCallback
import app.ext.ViewUtils
import clicks.bindClick
import app.util.DimensionConverter
import com.bumptech.glide.Glide
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.NewsItem

class NewsItemBinder(
    private val hitBoxTracker: HitBoxTracker,
    private val holder: ItemViewHolder,
    private val container: View,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val descriptionView: TextView,
    private val clickHandler: NewsItemClickCallback
) : (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        hitBoxTracker.registerHitBox(holder.itemView, NewsTitleProvider(holder))

        // The width comes from the system display metrics, not from the context. For example, a
        // relative width of 0.8 on a 1080 px wide screen passes 864 to
        // DimensionConverter.toPixels.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val typedValue = TypedValue()
        val context = holder.context

        // The dimen is read as a raw float through TypedValue, so the resource has to be declared
        // as a float value for typedValue.float to hold the fraction.
        context.resources.getValue(R.dimen.dashboard_news_relative_width, typedValue, true)
        container.layoutParams.width =
            DimensionConverter.toPixels(typedValue.float * screenWidth)
        ViewUtils.setOutline(container)

        // holder.item is cast to NewsItem three times, and a holder bound to any other type throws
        // ClassCastException.
        Glide.with(context)
            .load((holder.item as NewsItem).imageUrl)
            .into(imageView)
        titleView.text = (holder.item as NewsItem).title
        descriptionView.text = (holder.item as NewsItem).description

        container.bindClick(HolderPositionClickListener(clickHandler, holder))

        // Posting runs the limiter in a later UI thread message, after the texts set above have
        // gone through layout.
        titleView.post(TextLinesLimiter(titleView, descriptionView))
    }
}
