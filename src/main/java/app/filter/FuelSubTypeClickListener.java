/*
 * Click handler for a fuel sub-type row that first flips the checkbox and then reports the new
 * state with the bound FuelSubType. For example, an unchecked box becomes checked and the callback
 * receives true; the flip happens even when the callback is null.
 */
package app.filter;

import android.view.View;
import android.widget.CheckBox;

import fuelamount.adapter.ItemViewHolder;

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType;

public final class FuelSubTypeClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final FuelSubTypeListener callback;
    public final ItemViewHolder selection;

    public FuelSubTypeClickListener(CheckBox checkBox, FuelSubTypeListener callback, ItemViewHolder selection) {
        this.checkBox = checkBox;
        this.callback = callback;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = this.checkBox;
        checkBox.setChecked(checkBox.isChecked() ^ true);

        FuelSubTypeListener callback = this.callback;
        if (callback != null) {
            callback.onSubTypeChecked((FuelSubType) this.selection.getItem(), checkBox.isChecked());
        }
    }
}
