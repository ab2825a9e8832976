/*
 * Binds the children of a pin-entry layout to typed fields. The static bind looks up each required
 * child under the given root by resource ID, in a fixed order, and casts it to its expected view
 * type. It then hands every child to the constructor. The keypad block is wrapped in its own
 * nested binding. If any lookup returns null, bind stops and throws, naming that resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;
import hu.jalbenex.core.ui.common.StepIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinEntryBinding implements ViewBinding {
    public final RemoteTextView titleText;
    public final CoreToast errorText;
    public final RemoteTextView codeHintText;
    /**
     * This field is a nested binding built from a child view, not a view itself, so its own
     * children are reached through it.
     */
    public final LoadingViewBinding keypadBlock;
    public final CorePinInputView pinInput;
    public final StepIndicator stepIndicator;
    public final RemoteTextView statusToast;
    public final CoreToolbar toolbar;

    public PinEntryBinding(FrameLayout frameLayout, RemoteTextView textView, CoreToast coreToast, RemoteTextView textView2, LoadingViewBinding loadingViewBinding, CorePinInputView corePinInputView, StepIndicator indicator, RemoteTextView textView3, CoreToolbar coreToolbar) {
        this.titleText = textView;
        this.errorText = coreToast;
        this.codeHintText = textView2;
        this.keypadBlock = loadingViewBinding;
        this.pinInput = corePinInputView;
        this.stepIndicator = indicator;
        this.statusToast = textView3;
        this.toolbar = coreToolbar;
    }

    public static PinEntryBinding bind(View view) {
        // The variable i always holds the ID of the lookup in progress, because each step updates
        // it before searching. The throw at the end therefore names the first child that was
        // missing. For example, if the first three lookups succeed and the fourth returns null, i
        // still holds the fourth ID.
        int i = 2131362722;
        RemoteTextView textView = (RemoteTextView) ViewBindings.findChildViewById(view, 2131362722);
        if (textView != null) {
            i = 2131362725;
            CoreToast coreToast = (CoreToast) ViewBindings.findChildViewById(view, 2131362725);
            if (coreToast != null) {
                i = 2131362784;
                RemoteTextView textView2 = (RemoteTextView) ViewBindings.findChildViewById(view, 2131362784);
                if (textView2 != null) {
                    i = 2131363045;
                    // This child is fetched as a plain View rather than cast, because it is passed
                    // to LoadingViewBinding.bind.
                    View findChildViewById = ViewBindings.findChildViewById(view, 2131363045);
                    if (findChildViewById != null) {
                        LoadingViewBinding bind = LoadingViewBinding.bind(findChildViewById);
                        i = 2131363376;
                        CorePinInputView corePinInputView = (CorePinInputView) ViewBindings.findChildViewById(view, 2131363376);
                        if (corePinInputView != null) {
                            i = 2131363804;
                            StepIndicator indicator = (StepIndicator) ViewBindings.findChildViewById(view, 2131363804);
                            if (indicator != null) {
                                i = 2131364049;
                                RemoteTextView textView3 = (RemoteTextView) ViewBindings.findChildViewById(view, 2131364049);
                                if (textView3 != null) {
                                    i = 2131364068;
                                    CoreToolbar coreToolbar = (CoreToolbar) ViewBindings.findChildViewById(view, 2131364068);
                                    if (coreToolbar != null) {
                                        // The root is cast to FrameLayout here, so a root of any
                                        // other type fails with ClassCastException.
                                        return new PinEntryBinding((FrameLayout) view, textView, coreToast, textView2, bind, corePinInputView, indicator, textView3, coreToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // The root view is not kept by this binding.
    @Override
    public View getRoot() {
        throw null;
    }
}
