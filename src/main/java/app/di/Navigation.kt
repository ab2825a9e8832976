/*
 * Offers two UI helpers: leaving to SignedOutActivity in a fresh task, and a confirmation dialog
 * whose texts come from the translation lookup.
 */
package app.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import hu.jalbenex.core.controller.signedout.SignedOutActivity

fun Fragment.navigateToSignedOut() {
    startActivity(Intent(requireContext(), SignedOutActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // NEW_TASK together with CLEAR_TASK empties the existing task, so Back cannot return to
        // the previous screens.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    })
}

fun showConfirmDialog(context: Context, onConfirm: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(getTranslationByResId(2132017304, context, false))
        .setMessage(getTranslationByResId(2132017303, context, false))
        .setPositiveButton(getTranslationByResId(2132017918, context, false)) { _, _ -> onConfirm.invoke() }
        .setNegativeButton(getTranslationByResId(2132017914, context, false), null)
        .show()
}
