/*
 * Setup for the profile header holder. It finds the header views by id and wires clicks on one
 * more view to a BannerClickListener built from the edit callback and the edit button view. It
 * then registers a ProfileHeaderBinder for the text, picture, tier and badge.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import profile.EditProfileHandler
import views.ViewClickBinder

class ProfileHeaderDelegateInitializer(
    private val onClick: EditProfileHandler
) : (Any?) -> Any? {
    override fun invoke(value: Any?) {
        val holder = value as ItemViewHolder
        val nameView = holder.findView<TextView>(2131363196)
        val emailView = holder.findView<TextView>(2131362687)
        val employeeBadge = holder.findView<View>(2131362695)
        val pictureView = holder.findView<ImageView>(2131363463)
        val editButton = holder.findView<View>(2131362645)
        val tierView = holder.findView<TextView>(2131364014)

        // The edit button goes only to the listener; the header binder never touches it.
        ViewClickBinder.bindClick(holder.findView<TextView>(2131362644), BannerClickListener(onClick, editButton))

        holder.bind(
            ProfileHeaderBinder(nameView, holder, emailView, employeeBadge, pictureView, tierView)
        )
    }
}
