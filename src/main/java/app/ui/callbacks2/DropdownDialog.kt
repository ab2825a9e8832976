/*
 * Builds and shows an AlertDialog with a single-choice list of items. Each row is labelled by
 * itemLabelProvider, or by toString when none is set, and selectedItem starts checked. The public
 * properties are read only inside show, so they must be set before calling it. In plain mode the
 * positive button reports the checked item to onItemSelected. In prediction mode there are no
 * buttons, a footer is shown, and tapping a row dismisses the dialog and reports that item.
 */
package app.ui.callbacks2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.di.getTranslationByResId
import app.instrumentation.ViewInstrumentation
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.RemoteTextView

internal class DropdownDialog<T>(
    private val context: Context,
    private val items: Array<T>,
    private val selectedItem: T?,
    private val contentDescriptions: Array<String>?,
) {
    /**
     * Shown as the dialog's title.
     */
    var subtitle: CharSequence? = null
    var message: CharSequence? = null
    var itemLabelProvider: ((T) -> CharSequence)? = null
    var onItemSelected: ((T) -> Unit)? = null

    @SuppressLint("InflateParams")
    fun show(showPredictionButton: Boolean) {
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.view_dropdown, null)

        // Set message
        val messageView = contentView.findViewById<RemoteTextView>(R.id.message)
        // With no message the view is hidden and takes no space.
        messageView.isVisible = message != null
        messageView.text = message

        // Set up the ListView
        val listView = contentView.findViewById<ListView>(R.id.dropdownListView)
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE

        // Set up the adapter
        val adapter =
            ArrayAdapter(
                context,
                androidx.appcompat.R.layout.select_dialog_singlechoice_material,
                items.map { itemLabelProvider?.invoke(it) ?: it.toString() }.toTypedArray(),
            )
        listView.adapter = adapter

        // Set content descriptions
        contentDescriptions?.forEachIndexed { index, description ->
            listView.getChildAt(index)?.contentDescription = description
        }

        // Set the checked item
        val selectedIndex = items.indexOf(selectedItem)
        // indexOf compares with equals, so a null or absent selectedItem gives -1 and no row
        // starts checked.
        if (selectedIndex >= 0) {
            listView.setItemChecked(selectedIndex, true)
        }

        // Handle prediction button visibility
        val predictionFooter = contentView.findViewById<View>(R.id.predictionFooter)
        predictionFooter.isVisible = showPredictionButton

        // Create the AlertDialog
        val builder =
            AlertDialog.Builder(context).apply {
                setTitle(subtitle)
                setView(contentView)
                // Buttons exist only in plain mode; prediction mode reports through the row click
                // listener set after show.
                if (!showPredictionButton) {
                    // Button labels are resolved with the builder's themed context
                    val dialogContext = this.context
                    setPositiveButton(getTranslationByResId(R.string.info_close, dialogContext, false)) { _, _ ->
                        val selectedIndex = listView.checkedItemPosition
                        // checkedItemPosition is -1 when nothing is checked, so the range test
                        // skips the callback.
                        if (selectedIndex in items.indices) {
                            onItemSelected?.invoke(items[selectedIndex])
                        }
                    }
                    setNegativeButton(getTranslationByResId(R.string.info_modify_patch, dialogContext, false)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
            }
        // The dialog returned here is what the row listener below dismisses.
        val dialog = builder.show()

        // Handle item click for prediction dialog
        if (showPredictionButton) {
            ViewInstrumentation.setOnItemClickListener(listView) { _, _, position, _ ->
                dialog.dismiss()
                // Row positions match items indices because the labels were built from items in
                // the same order.
                onItemSelected?.invoke(items[position])
            }
        }
    }
}
