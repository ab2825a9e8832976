/*
 * Reports a click on a challenge item to the holder's item-click function. It passes the item
 * fixed at construction together with the holder's binding adapter position.
 */
package app.dashboard;

import android.view.View;

import hu.jalbenex.core.domain.model.ChallengeItem;

public final class ChallengeItemClickListener implements View.OnClickListener {

    public final ChallengeViewHolder adapter;

    public final ChallengeItem item;

    public ChallengeItemClickListener(ChallengeViewHolder adapter, ChallengeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is boxed and read only when the click happens, not when the listener is
        // created.
        adapter.getOnItemClick().invoke(item, Integer.valueOf(adapter.getViewHolder().getBindingAdapterPosition()));
    }
}
