package app.profile.edit;

import app.analytics2.HitBoxTracker;

import hu.jalbenex.core.ui.profile.profileedit.ProfileEditViewModel;

import lh.a_2;

import Rc.e_2;

public final class ProfileEditViewModelProvider implements e_2 {

    public final a_2 validatorProvider;
    public final a_2 mapperProvider;

    public ProfileEditViewModelProvider(ProfileDependencyProvider mapperProvider, a_2 validatorProvider) {
        this.mapperProvider = mapperProvider;
        this.validatorProvider = validatorProvider;
    }

    @Override
    public final Object get() {
        ProfileEditPresenter mapper = (ProfileEditPresenter) this.mapperProvider.get();
        HitBoxTracker tracker = (HitBoxTracker) this.validatorProvider.get();
        return new ProfileEditViewModel(mapper, tracker);
    }
}
