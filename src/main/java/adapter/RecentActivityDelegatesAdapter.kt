package adapter

import app.adapters2.AdapterDelegateFactory
import delegates.DelegatesAdapter
import hu.jalbenex.core.domain.model.UserActivity

/** The recent activity list: one row a transaction, made by [delegateFactory]; a tap opens the transaction's details. */
class RecentActivityDelegatesAdapter(
    delegateFactory: AdapterDelegateFactory
) : DelegatesAdapter<List<UserActivity>>(delegateFactory.createItemDelegate(RecentActivityDetailsOpener()))
