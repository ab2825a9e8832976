/*
 * One-argument callback that ignores its input and shows a fixed string resource in the profile
 * screen's toast view.
 */
package profile;

import app.ui.binding.ProfileFragmentBinding;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileToastHandler implements Function1 {
    public final ProfileFragment fragment;

    public ProfileToastHandler(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CoreToast coreToast;
        ProfileFragmentBinding profileFragmentBinding = (ProfileFragmentBinding) this.fragment.getBinding();
        // If the fragment has no binding or the binding has no toast, nothing is shown; Unit is
        // still returned.
        if (profileFragmentBinding != null && (coreToast = profileFragmentBinding.toast) != null) {
            int i = CoreToast.duration;
            coreToast.show(2132017628, null, null);
        }
        return Unit.INSTANCE;
    }
}
