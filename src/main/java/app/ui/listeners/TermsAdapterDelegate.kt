/*
 * Sets up a terms-confirmation row. It finds the checkbox, terms link, accept button and bullet
 * container, and adds one inflated row for each line of a translated text. It then registers a
 * binder that attaches the checkbox and click listeners. The bullet rows are built once here per
 * holder, while the binder reattaches the listeners on every bind pass.
 */
package app.ui.listeners

import hu.jalbenex.core.R
import fuelamount.adapter.ItemViewHolder
import app.di.getTranslationByResId
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteCheckBox
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class TermsAdapterDelegate(
    private val onConfirmClick: () -> Unit,
    private val onDetailsClick: (View) -> Unit
) : (ItemViewHolder<*>) -> Unit {

    override fun invoke(holder: ItemViewHolder<*>) = with(holder) {
        val termsCheckbox: RemoteCheckBox = findView(R.id.confirmTermsCheckbox)
        val termsAndConditions: TextView = findView(R.id.confirmTCLink)
        val acceptButton: CoreButton = findView(R.id.listButton)
        val container: LinearLayout = findView(R.id.termsContainer)
        // A single listener instance, given both the button and the checkbox, is created here and
        // handed to the binder.
        val checkedListener = CheckBoxEnableListener(acceptButton, termsCheckbox)
        // grab the shared context once for the whole block
        val ctx = context

        // pull the raw text and split on newlines
        val bulletsText = getTranslationByResId(R.string.confirmDlgText, ctx, false)
        // An empty translation still splits into one empty entry, so one blank row is added;
        // "a\nb" gives two rows.
        val bullets = bulletsText.split("\n")

        bullets.forEach { point ->
            // inflate a little row, set its text, add to your container
            val row = LayoutInflater
                .from(ctx)
                .inflate(R.layout.item_bullet_row, null)

            // A trailing newline is appended to each point, so "a" is shown as "a\n".
            row.findViewById<TextView>(R.id.bulletText).text = "$point\n"
            container.addView(row)
        }

        bind(
            TermsBinder(
                termsCheckbox,
                checkedListener,
                termsAndConditions,
                acceptButton,
                onDetailsClick,
                onConfirmClick
            )
        )
    }
}
