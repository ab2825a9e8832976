package showcase

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

// Showcase: a tap on the dropdown lists its options; the chosen one is told.
class ShowcaseDropdownListener(
    private val fragment: Fragment,
    private val options: Array<String>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(fragment.requireContext())
            .setItems(options) { _, which ->
                Toast.makeText(fragment.requireContext(), options[which], Toast.LENGTH_SHORT).show()
            }
            .show()
    }
}
