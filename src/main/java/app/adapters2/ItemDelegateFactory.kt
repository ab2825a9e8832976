/*
 * Declares the contract for building the adapter delegates that lists use. Each method takes the
 * handlers, listeners and data that one kind of row needs and returns an ItemDelegate with
 * unspecified type arguments.
 */
package app.adapters2

import app.dashboard.actions.DashboardActionHandler
import app.dashboard.actions.DashboardListHandler
import app.delegate.DelegateParams
import app.interaction.ItemInteractionListener
import app.listing.ListItemHandler
import app.tier.TierActionListener
import app.tier.TierSelectionListener
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.domain.model.TierLevel

interface ItemDelegateFactory {
    /**
     * Receives the whole item list along with the row handler and the interaction listener.
     */
    fun createListItemDelegate(
        handler: ListItemHandler,
        listener: ItemInteractionListener,
        items: List<*>
    ): ItemDelegate<*, *>

    fun createDashboardActionDelegate(
        listener: ItemInteractionListener,
        handler: DashboardActionHandler
    ): ItemDelegate<*, *>

    /**
     * The tier level is passed together with the listeners, so the returned delegate is fixed to
     * that level.
     */
    fun createTierActionDelegate(
        listener: ItemInteractionListener,
        tierLevel: TierLevel,
        actionListener: TierActionListener
    ): ItemDelegate<*, *>

    /**
     * Takes all of its inputs bundled in one DelegateParams.
     */
    fun createDelegate(params: DelegateParams): ItemDelegate<*, *>

    fun createTierSelectionDelegate(
        tierLevel: TierLevel,
        selectionListener: TierSelectionListener
    ): ItemDelegate<*, *>

    /**
     * Unlike createListItemDelegate, this requires an ArrayList rather than any List.
     */
    fun createDashboardListDelegate(
        handler: DashboardListHandler,
        listener: ItemInteractionListener,
        items: ArrayList<*>
    ): ItemDelegate<*, *>
}
