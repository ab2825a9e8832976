/*
 * Click handler for a filter option row that reports the item bound to the view holder, cast to
 * MileTorFilterOption, together with the checkbox's checked state. The checkbox is not toggled
 * here, so the state passed on is whatever it holds at click time; a null listener makes the click
 * do nothing.
 */
package app.filter;

import android.view.View;
import android.widget.CheckBox;

import fuelamount.adapter.ItemViewHolder;

import hu.jalbenex.core.domain.delegate.miletor.OptionType;
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption;

public final class FilterOptionClickListener implements View.OnClickListener {
    public final StationOptionListener listener;
    public final ItemViewHolder selection;
    public final CheckBox checkBox;

    public FilterOptionClickListener(StationOptionListener listener, ItemViewHolder selection, CheckBox checkBox) {
        OptionType type = OptionType.SERVICE;
        this.listener = listener;
        this.selection = selection;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        StationOptionListener listener = this.listener;
        if (listener != null) {
            listener.onOptionChecked((MileTorFilterOption) this.selection.getItem(), this.checkBox.isChecked());
        }
    }
}
