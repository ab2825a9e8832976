package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Group;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

import viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
    public final CheckBox firstCheckBox;
    public final RemoteTextView firstLabel;
    public final CheckBox secondCheckBox;
    public final RemoteTextView secondLabel;
    public final Group optionsGroup;
    public final ProgressBar progressBar;
    public final CoreButton submitButton;
    public final RemoteTextView footerText;

    public ScrollFormBinding(ScrollView scrollView, CheckBox checkBox, RemoteTextView remoteTextView, CheckBox checkBox2, RemoteTextView remoteTextView2, Group group, ProgressBar progressBar, CoreButton coreButton, RemoteTextView remoteTextView3) {
        this.firstCheckBox = checkBox;
        this.firstLabel = remoteTextView;
        this.secondCheckBox = checkBox2;
        this.secondLabel = remoteTextView2;
        this.optionsGroup = group;
        this.progressBar = progressBar;
        this.submitButton = coreButton;
        this.footerText = remoteTextView3;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
