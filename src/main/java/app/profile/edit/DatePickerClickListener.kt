/*
 * Opens a date picker that starts on the fragment's shared calendar date and sends the chosen date
 * to the fragment's dateSetListener.
 */
package app.profile.edit

import android.app.DatePickerDialog
import android.view.View
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment
import java.util.Calendar

class DatePickerClickListener(private val fragment: ProfileEditFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        with(fragment) {
            val context = requireContext()
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no offset
            // is applied.
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            with(DatePickerDialog(context, dateSetListener, year, month, day)) {
                // Caps the selectable dates at the fragment's maxDate, which is read again on
                // every click.
                datePicker.maxDate = maxDate.value.timeInMillis
                show()
            }
        }
    }
}
