package app.ui.click2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import fuelamount.adapter.ItemViewHolder;

/**
 * Passes the source's current item to the callback when the view is clicked.
 * The item is read at click time.
 */
public final class ClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final ItemViewHolder source;

    public ClickListener(ItemViewHolder source,
                         Function1 callback) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        var item = source.getItem();
        callback.invoke(item);
    }
}
