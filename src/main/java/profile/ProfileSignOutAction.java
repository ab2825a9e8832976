/*
 * Sign-out callback for the profile screen: it clears the view model's state, signs out with the
 * profile location, then emits a reset event.
 */
package profile;

import hu.jalbenex.core.ui.profile.ProfileFragment;
import hu.jalbenex.core.ui.profile.ProfileViewModel;
import hu.jalbenex.core.util.analytics.event.SignOutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileSignOutAction implements Function0 {
    public final ProfileFragment fragment;

    public ProfileSignOutAction(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProfileViewModel profileViewModel = (ProfileViewModel) this.fragment.obtainViewModel();
        // The state is cleared before the sign-out call, and the reset event goes out only after
        // that call returns.
        profileViewModel.setState(ProfileEmpty.INSTANCE);
        ProfileDependencies profilePresenter = profileViewModel.getProfilePresenter();
        profilePresenter.getLogOutInteractor().signOut(SignOutEvent.Location.profile);
        profileViewModel.emitEvent(ProfileViewModel.ResetState.INSTANCE);
        // Function0 must return a value; Unit stands for none.
        return Unit.INSTANCE;
    }
}
