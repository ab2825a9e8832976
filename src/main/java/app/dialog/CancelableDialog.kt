package app.dialog

import android.app.Dialog
import android.content.Context

/** A dialog that closes by cancelling, so its cancel listener runs as for a back press or an outside tap. */
open class CancelableDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {

    init {
        setCancelable(true)
    }
}
