/*
 * Function that relabels a fuel-type radio button with a summary built from the bound FuelType's
 * name and how many of its sub-types also appear in the given list. For example, sub-types A, B, C
 * against a list of B, C, D give a count of 2; intersect works on sets, so duplicates count once.
 */
package app.filter;

import android.text.SpannedString;
import android.widget.RadioButton;

import fuelamount.adapter.ItemViewHolder;

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FuelTypeLabelUpdater implements Function0 {
    public final RadioButton radioButton;
    public final ItemViewHolder selection;
    public final List subTypes;

    public FuelTypeLabelUpdater(RadioButton radioButton, ItemViewHolder selection, List subTypes) {
        this.radioButton = radioButton;
        this.selection = selection;
        this.subTypes = subTypes;
    }

    @Override
    public final Object invoke() {
        ItemViewHolder items = this.selection;
        SpannedString summary = FuelSummaryKt.buildSummary(items.getContext(), ((FuelType) items.getItem()).getName(), CollectionsKt.intersect(((FuelType) items.getItem()).getSubTypes(), this.subTypes).size());
        this.radioButton.setText(summary);
        return Unit.INSTANCE;
    }
}
