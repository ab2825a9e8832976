package hu.jalbenex.core.ui.pap.mivofen

import app.fueling.SummaryActionClickListener

// Opens the explanation of fueling for a given amount (the fuel info's link)
fun showSummaryDialog(fragment: MivoFenFragment) = SummaryActionClickListener(fragment, 1).onClick(fragment.requireView())
