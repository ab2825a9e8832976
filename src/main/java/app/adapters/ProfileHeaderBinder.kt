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
        val data2 = holder.item as Header
        emailView.text = data2.profileData.email

        val data3 = holder.item as Header
        val pictureUrl = data3.profileData.pictureUrl
        val context = holder.context
        if (pictureUrl != null) {
            Glide.with(context)
                .load(pictureUrl)
                .placeholder(2131231104)
                .apply(RequestOptions.circleCropTransform())
                .into(pictureView)
        } else {
            Glide.with(context).clear(pictureView)
            pictureView.setImageResource(2131231104)
        }

        val data4 = holder.item as Header
        val currentTier = data4.profileData.currentTier
        if (currentTier != null) {
            tierView.visibility = 0
            tierView.text = currentTier.getName(context)
            val backgroundTint = ContextCompat.getColor(context, currentTier.color)
            tierView.backgroundTintList = ColorStateList.valueOf(backgroundTint)
            val textColor = ContextCompat.getColor(context, currentTier.textColor)
            tierView.setTextColor(textColor)
        } else {
            tierView.visibility = 8
        }

        val data5 = holder.item as Header
        val employeeVisibility = if (data5.profileData.isEmployee) 0 else 8
        employeeBadge.visibility = employeeVisibility
    }
}
