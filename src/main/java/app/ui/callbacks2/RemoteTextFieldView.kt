/*
 * Lets a view set its text from a string resource id, which may be null.
 */
package app.ui.callbacks2

import androidx.annotation.StringRes

interface RemoteTextFieldView {
    fun setTextRemote(
        @StringRes stringResId: Int?,
    )
}
