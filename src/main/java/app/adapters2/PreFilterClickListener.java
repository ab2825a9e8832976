/*
 * Click listener that hands a captured prefilter response and its position to the holder's
 * prefilter callback.
 */
package app.adapters2;

import android.view.View;

import hu.jalbenex.core.data.network.model.loyalty.PreFilterResponseV1;

public final class PreFilterClickListener implements View.OnClickListener {
    public final PrefilterHolder adapter;
    public final PreFilterResponseV1 response;
    public final int position;

    public PreFilterClickListener(PrefilterHolder prefilterHolder, PreFilterResponseV1 preFilterResponseV1, int i) {
        this.adapter = prefilterHolder;
        this.response = preFilterResponseV1;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The callback is fetched from the holder on each click, but the position is the one fixed
        // at construction.
        this.adapter.getPrefilterCallback().invoke(this.response, Integer.valueOf(this.position));
    }
}
