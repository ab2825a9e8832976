/*
 * A stateless singleton function that wraps each item View it receives in a new
 * DashboardViewHolder.
 */
package hu.jalbenex.core.ui.dashboard

import android.view.View
import app.dashboard.actions.DashboardViewHolder
import kotlin.jvm.functions.Function1

object ViewHolderFactory : Function1<View, DashboardViewHolder> {
    override fun invoke(itemView: View): DashboardViewHolder = DashboardViewHolder(itemView)
}
