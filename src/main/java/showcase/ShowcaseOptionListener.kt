package showcase

import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment

// Showcase: tells the new state of the check box.
class ShowcaseOptionListener(private val fragment: Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Toast.makeText(fragment.requireContext(), if (isChecked) "Checked" else "Unchecked", Toast.LENGTH_SHORT).show()
    }
}
