/*
 * Dialog reached after a successful redemption: it inflates its own layout and hands close,
 * confirm and link taps to listener objects.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialogFragment
import dradavex.CloseClickListener
import dradavex.ConfirmClickListener
import dradavex.LinkClickListener
import clicks.setClickListener
import databinding.FragmentBcmRedeemSuccessBinding
import hu.jalbenex.core.R

class DradaVexSuccessFragment :
    BaseBindingDialogFragment<FragmentBcmRedeemSuccessBinding>(FragmentBcmRedeemSuccessBinding::bind) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bcm_redeem_success, container, false)
    }

    /**
     * The binding is nullable here, so each listener is attached only when the binding and its
     * view exist; the close listener receives the dialog itself, the other two receive this
     * fragment.
     */
    override fun setupListeners(dialog: Dialog) {
        binding?.closeImage?.setClickListener(CloseClickListener(dialog))
        binding?.confirmButton?.setClickListener(ConfirmClickListener(this))
        binding?.linkText?.setClickListener(LinkClickListener(this))
    }
}
