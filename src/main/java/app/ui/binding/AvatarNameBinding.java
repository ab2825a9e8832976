package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hu.jalbenex.core.ui.common.RemoteTextView;

import viewbinding.ViewBinding;

public final class AvatarNameBinding implements ViewBinding {
    public final ImageView avatarImage;
    public final RemoteTextView nameText;

    public AvatarNameBinding(ViewGroup viewGroup, ImageView imageView, RemoteTextView remoteTextView) {
        this.avatarImage = imageView;
        this.nameText = remoteTextView;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
