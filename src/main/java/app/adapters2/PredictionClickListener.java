/*
 * Click listener that forwards the holder's bound Places autocomplete prediction to an optional
 * prediction click listener.
 */
package app.adapters2;

import android.view.View;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import fuelamount.adapter.ItemViewHolder;

public final class PredictionClickListener implements View.OnClickListener {
    public final AutocompleteClickListener callback;
    public final ItemViewHolder holder;

    public PredictionClickListener(AutocompleteClickListener autocompleteClickListener, ItemViewHolder itemViewHolder) {
        this.callback = autocompleteClickListener;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AutocompleteClickListener autocompleteClickListener = this.callback;
        // When no listener is set, the click is ignored.
        if (autocompleteClickListener != null) {
            // The holder's item is cast to AutocompletePrediction at click time, so the holder
            // must be bound to a prediction.
            autocompleteClickListener.onPredictionClick((AutocompletePrediction) this.holder.getItem());
        }
    }
}
