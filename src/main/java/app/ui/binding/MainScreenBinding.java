package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;
import hu.jalbenex.core.ui.common.StartAndLoopLottieView;
import hu.jalbenex.core.ui.common.blurview.BlurView;

import viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    public final View headerView;
    public final ImageView logoImage;
    public final TextView titleText;
    public final BlurView backgroundBlur;
    public final ConstraintLayout contentLayout;
    public final View overlayView;
    public final CoreToast errorToast;
    public final ImageButton closeButton;
    public final RemoteTextView subtitleText;
    public final RecyclerView itemList;
    public final FrameLayout frameContainer;
    public final LinearLayout buttonRow;
    public final RemoteTextView hintText;
    public final LinearLayout footerRow;
    public final ImageView iconImage;
    public final StartAndLoopLottieView loadingAnimation;
    public final RemoteTextView messageText;
    public final ConstraintLayout headerLayout;
    public final TextView captionText;
    public final RemoteTextView actionText;
    public final RecyclerView secondaryContainer;
    public final FrameLayout bottomLayout;
    public final ConstraintLayout secondaryLayout;
    public final RemoteTextView buttonText;
    public final CoreToast toast;
    public final LottieAnimationView progressAnimation;
    public final BlurView blurView;
    public final ConstraintLayout footerLayout;

    public MainScreenBinding(ConstraintLayout rootLayout, View headerView, ImageView logoImage, TextView titleText,
            BlurView backgroundBlur, ConstraintLayout contentLayout, View overlayView, CoreToast errorToast,
            ImageButton closeButton, RemoteTextView subtitleText, RecyclerView itemList, FrameLayout frameContainer,
            LinearLayout buttonRow, RemoteTextView hintText, LinearLayout footerRow, ImageView iconImage,
            StartAndLoopLottieView loadingAnimation, RemoteTextView messageText, ConstraintLayout headerLayout,
            TextView captionText, RemoteTextView actionText, RecyclerView secondaryContainer,
            FrameLayout bottomLayout, ConstraintLayout secondaryLayout, RemoteTextView buttonText, CoreToast toast,
            LottieAnimationView progressAnimation, BlurView blurView, ConstraintLayout footerLayout) {
        this.headerView = headerView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.backgroundBlur = backgroundBlur;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.errorToast = errorToast;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.frameContainer = frameContainer;
        this.buttonRow = buttonRow;
        this.hintText = hintText;
        this.footerRow = footerRow;
        this.iconImage = iconImage;
        this.loadingAnimation = loadingAnimation;
        this.messageText = messageText;
        this.headerLayout = headerLayout;
        this.captionText = captionText;
        this.actionText = actionText;
        this.secondaryContainer = secondaryContainer;
        this.bottomLayout = bottomLayout;
        this.secondaryLayout = secondaryLayout;
        this.buttonText = buttonText;
        this.toast = toast;
        this.progressAnimation = progressAnimation;
        this.blurView = blurView;
        this.footerLayout = footerLayout;
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
