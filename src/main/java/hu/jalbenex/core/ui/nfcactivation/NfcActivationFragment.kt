package hu.jalbenex.core.ui.nfcactivation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity

// The page the unverified page's continue opens once the e-mail is confirmed; its continue leads on to the main screen.
class NfcActivationFragment : Fragment(R.layout.fragment_nfc_activation) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.continueButton).setOnClickListener {
            activity?.finish()
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
    }
}
