package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hu.jalbenex.core.ui.common.CoreButton;

import viewbinding.ViewBinding;

public final class ThumbnailButtonBinding implements ViewBinding {
    public final CoreButton confirmButton;
    public final ImageView thumbnailImage;

    public ThumbnailButtonBinding(ViewGroup viewGroup, ImageView imageView, CoreButton coreButton) {
        this.thumbnailImage = imageView;
        this.confirmButton = coreButton;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
