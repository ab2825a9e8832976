package app.login

import android.content.Context
import android.content.Intent
import hu.jalbenex.core.controller.dorneno.DornenoActivity
import hu.jalbenex.core.data.network.model.customer.ConsentType
import reconsentflow.DornenoExtras

// Starts the reconsenting screen for the consents the sign-in answer asked for again (read back by DornenoExtras).
fun DornenoActivity.Companion.newIntent(context: Context, dornenoList: List<ConsentType>): Intent =
    Intent(context, DornenoActivity::class.java)
        .putExtra(DornenoExtras.DORNENO_LIST_KEY, dornenoList.toTypedArray())
