/*
 * Writes the picked date into the fragment's shared calendar and shows it, formatted, in the
 * date-of-birth field.
 */
package app.profile.edit

import android.app.DatePickerDialog
import android.widget.DatePicker
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment

class DateSetListener(private val fragment: ProfileEditFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(tp: DatePicker?, year: Int, month: Int, day: Int) {
        with(fragment) {
            // Because the calendar is updated first, the next picker opened by
            // DatePickerClickListener starts on this date.
            calendar.set(year, month, day)
            with(checkNotNull(binding) as ProfileEditBinding) {
                dateOfBirthPicker.setText(dateFormat.value.format(calendar.time))
            }
        }
    }
}
