package hu.jalbenex.core.ui.partnerofferdetails

import android.view.ViewGroup
import android.widget.ImageView
import app.ui.binding.FragmentGarnoDexDetailBinding
import hu.jalbenex.core.R

/** The partner offer's image (fragment_partner_offer_detail.xml). */
val FragmentGarnoDexDetailBinding.couponImage: ImageView get() = root.findViewById(R.id.couponImage)

/** The part of the screen that changes when a code is shown at full screen brightness: the whole screen. */
val FragmentGarnoDexDetailBinding.brightnessTarget: ViewGroup get() = root
