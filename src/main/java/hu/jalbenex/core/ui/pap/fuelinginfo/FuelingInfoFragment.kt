package hu.jalbenex.core.ui.pap.fuelinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.ui.binding.FragmentFuelingInfoBinding
import base.BaseBindingFragment
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.util.PaymentUtils

// The fueling in progress: which pump of which station, and for what amount.
class FuelingInfoFragment : BaseBindingFragment<FragmentFuelingInfoBinding>(FuelingInfoBindingFunction()) {

    val fuelingInfoData: FuelingInfoData
        get() = FuelingInfoFragmentSpecialInlinedNavArgsClosure(this).invoke().getSerializable("fuelingInfoData") as FuelingInfoData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_fueling_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        val data = fuelingInfoData
        data.paymentBundle?.let { bundle ->
            binding.fuelingInfoTitle.text = getString(R.string.fueling_info_pump_number, bundle.pump.pumpNumber)
        }
        val amount = data.fuelingAmount
        binding.fuelingAmountView.isVisible = amount != null
        if (amount != null) {
            binding.fuelingAmountView.text =
                PaymentUtils.formatPrice(amount, requireContext(), PaymentUtils.NumberType.Currency)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_FUELING_INFO)
    }
}
