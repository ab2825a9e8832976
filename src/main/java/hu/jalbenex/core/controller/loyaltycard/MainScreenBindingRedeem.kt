package hu.jalbenex.core.controller.loyaltycard

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainScreenBinding

/** The loyalty card's coupon list, which the redeem transitions show and hide. */
internal val MainScreenBinding.redeemRecyclerView: RecyclerView get() = couponsRecyclerView
