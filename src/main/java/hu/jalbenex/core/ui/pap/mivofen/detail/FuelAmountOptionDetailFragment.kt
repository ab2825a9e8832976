/*
 * Shows a fuel amount option detail screen built from its navigation argument: an animation, two
 * remote texts, a main button, and an optional switch-option button. onCreateView only inflates
 * the layout, and onViewCreated then fills the bound views from args.data. This order means the
 * binding is read only after the view exists. Screen-view tracking runs in onResume rather than at
 * creation.
 */
package hu.jalbenex.core.ui.pap.mivofen.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import app.ext.restartAnimation
import app.ext.trackScreenView

import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentFuelAmountOptionDetailBinding
import hu.jalbenex.core.domain.model.ScreenName

import base.BaseBindingFragment

import clicks.clicks

import optiondetail.FuelAmountOptionClickListener
import optiondetail.FuelAmountOptionDetailFragmentArgs
import optiondetail.SwitchOptionClickListener

class FuelAmountOptionDetailFragment :
    BaseBindingFragment<FragmentFuelAmountOptionDetailBinding>(
        FragmentFuelAmountOptionDetailBinding::bind,
    ) {
    /**
     * Lazily reads FuelAmountOptionDetailFragmentArgs from the fragment's arguments on first
     * access.
     */
    private val args by navArgs<FuelAmountOptionDetailFragmentArgs>()

    // The view binding of the created view
    private fun binding(): FragmentFuelAmountOptionDetailBinding = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_fuel_amount_option_detail, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records another view.
        trackScreenView(ScreenName.PAP_FUELING_OPTIONS_DETAIL)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val screenConfig = args.data.screenConfig
        with(binding()) {
            animation.setAnimation(screenConfig.animationRes)
            animation.restartAnimation()
            primaryText.setTextRemote(screenConfig.primaryText)
            secondaryText.setTextRemote(screenConfig.secondaryText)

            button.clicks(FuelAmountOptionClickListener(this@FuelAmountOptionDetailFragment))
        }

        // The switch button is made visible and given a click listener only when the flag is
        // false, which is its default. Otherwise it keeps whatever visibility the layout gives it.
        if (!args.data.shouldHideSwitchButton) {
            binding().switchOptionButton.isVisible = true
            binding().switchOptionButton.clicks(SwitchOptionClickListener(this@FuelAmountOptionDetailFragment))
        }
    }
}
