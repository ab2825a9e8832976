package app.adapters

import android.view.View
import profile.EditProfileHandler

// A tap on "edit profile" in the profile header: opens the profile editor, growing from the edit button.
class BannerClickListener(
    private val onClick: EditProfileHandler,
    private val editButton: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke(editButton)
    }
}
