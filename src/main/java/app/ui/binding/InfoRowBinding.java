package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import hu.jalbenex.core.ui.common.RemoteTextView;

import viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
    public final LinearLayoutCompat showLayout;
    public final RemoteTextView infoText;

    public InfoRowBinding(LinearLayoutCompat linearLayoutCompat, RemoteTextView remoteTextView) {
        this.showLayout = linearLayoutCompat;
        this.infoText = remoteTextView;
    }

    @Override
    public View getRoot() {
        return this.showLayout;
    }
}
