package app.widget

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children

/**
 * A password input with a visibility toggle: its EditText holds the password, its ImageView is the eye icon that
 * RegistrationClickListener (any action but 0) uses to show or hide the typed password.
 */
class PasswordFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val textView: EditText?
        get() = children.filterIsInstance<EditText>().firstOrNull()

    private val visibilityIcon: ImageView?
        get() = children.filterIsInstance<ImageView>().firstOrNull()

    // The icon is activated while the password is shown in plain text.
    fun refreshVisibilityIcon() {
        visibilityIcon?.isActivated = textView?.transformationMethod !is PasswordTransformationMethod
    }
}
