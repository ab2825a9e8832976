/*
 * Fills the profile header from the holder's current Header item: name and email text, a
 * circle-cropped profile picture loaded with Glide, a tier label coloured from the tier's own
 * resources, and the employee badge. Each optional part has an explicit else branch, so a reused
 * view does not keep showing the previous item's picture, tier or badge.
 */
package app.adapters

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.profile.Header

class ProfileHeaderBinder(
    private val nameView: TextView,
    private val holder: ItemViewHolder,
    private val emailView: TextView,
    private val employeeBadge: View,
    private val pictureView: ImageView,
    private val tierView: TextView
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as List<*>
        val data = holder.item as Header
        nameView.text = data.profileData.name
        emailView.text = data.profileData.email

        val pictureUrl = data.profileData.pictureUrl
        val context = holder.context
        if (pictureUrl != null) {
            Glide.with(context)
                .load(pictureUrl)
                .placeholder(2131231104)
                .apply(RequestOptions.circleCropTransform())
                .into(pictureView)
        } else {
            // Clearing first cancels any Glide load still pending for this view, so an earlier
            // item's image cannot arrive after the placeholder is set.
            Glide.with(context).clear(pictureView)
            pictureView.setImageResource(2131231104)
        }

        val currentTier = data.profileData.currentTier
        if (currentTier != null) {
            tierView.visibility = View.VISIBLE
            tierView.text = currentTier.getName(context)
            // The tier's color and textColor are colour resource ids, resolved against the
            // holder's current context.
            val backgroundTint = ContextCompat.getColor(context, currentTier.color)
            tierView.backgroundTintList = ColorStateList.valueOf(backgroundTint)
            val textColor = ContextCompat.getColor(context, currentTier.textColor)
            tierView.setTextColor(textColor)
        } else {
            tierView.visibility = View.GONE
        }

        employeeBadge.visibility = if (data.profileData.isEmployee) View.VISIBLE else View.GONE
    }
}
