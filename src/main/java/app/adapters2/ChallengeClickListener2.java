/*
 * Click listener that captures a challenge, a view and a position when it is created and forwards
 * all three to a ChallengeClickListener when tapped.
 */
package app.adapters2;

import android.view.View;

import hu.jalbenex.core.domain.model.ChallengeItem;

public final class ChallengeClickListener2 implements View.OnClickListener {
    public final ChallengeClickListener adapter;
    public final ChallengeItem challenge;
    /**
     * Fixed at construction, so this is the position from bind time and is not re-read on click.
     */
    public final int position;
    public final View view;

    public ChallengeClickListener2(ChallengeClickListener challengeClickListener, ChallengeItem challengeItem, View view2, int i) {
        this.adapter = challengeClickListener;
        this.challenge = challengeItem;
        this.view = view2;
        this.position = i;
    }

    @Override
    public final void onClick(View view2) {
        ChallengeClickListener challengeClickListener = this.adapter;
        // With no listener supplied, the click is ignored and nothing is forwarded.
        if (challengeClickListener != null) {
            challengeClickListener.onChallengeClick(this.challenge, this.view, this.position);
        }
    }
}
