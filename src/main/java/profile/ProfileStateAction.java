/*
 * Callback that resets the held view model's state to the ProfileEmpty singleton and returns Unit,
 * as Function0 requires.
 */
package profile;

import hu.jalbenex.core.ui.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileStateAction implements Function0 {
    public final ProfileViewModel viewModel;

    public ProfileStateAction(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProfileEmpty profileEmpty = ProfileEmpty.INSTANCE;
        // This is the same empty state the sign-out path sets.
        this.viewModel.setState(profileEmpty);
        return Unit.INSTANCE;
    }
}
