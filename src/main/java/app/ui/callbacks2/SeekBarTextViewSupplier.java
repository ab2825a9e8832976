/*
 * Kotlin supplier that finds the tvValue view inside its CoreSeekBar on each call and returns it
 * as a TextView; a view of another type there throws ClassCastException.
 */
package app.ui.callbacks2;

import android.widget.TextView;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreSeekBar;

import kotlin.jvm.functions.Function0;

public final class SeekBarTextViewSupplier implements Function0 {

    public final CoreSeekBar seekBar;

    public SeekBarTextViewSupplier(CoreSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final Object invoke() {
        int i = CoreSeekBar.initMarker;
        return (TextView) seekBar.findViewById(R.id.tvValue);
    }
}
