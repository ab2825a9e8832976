package hu.jalbenex.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.callbacks2.SeekBarForwarder;
import app.ui.callbacks2.SeekBarTextViewSupplier;
import hu.jalbenex.core.R;

/** A SeekBar with a label showing its value; the listener set here gets the inner SeekBar's events. */
public class CoreSeekBar extends FrameLayout {

    public static int initMarker;

    private final SeekBar seekBar;
    private final TextView valueView;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;

    public CoreSeekBar(Context context) {
        this(context, null);
    }

    public CoreSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoreSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_core_seek_bar, this, true);
        seekBar = findViewById(R.id.seekBar);
        valueView = (TextView) new SeekBarTextViewSupplier(this).invoke();
        seekBar.setOnSeekBarChangeListener(new SeekBarForwarder(this));
        updateProgressViews(seekBar);
    }

    public SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener() {
        return onSeekBarChangeListener;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        onSeekBarChangeListener = listener;
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        updateProgressViews(seekBar);
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    /** Shows the seek bar's value in the label. */
    public void updateProgressViews(SeekBar bar) {
        valueView.setText(String.valueOf(bar.getProgress()));
    }
}
