/*
 * Dagger factory that builds a new ProfileEditViewModel on each get from a presenter and a
 * HitBoxTracker taken from its two providers.
 */
package app.profile.edit;

import app.analytics2.HitBoxTracker;

import hu.jalbenex.core.ui.profile.profileedit.ProfileEditViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileEditViewModelProvider implements Factory {

    public final Provider validatorProvider;
    public final Provider mapperProvider;

    /**
     * The mapper provider must be of kind 0, since any other kind yields a CustomerRemoteSource
     * and the cast in get fails.
     */
    public ProfileEditViewModelProvider(ProfileDependencyProvider mapperProvider, Provider validatorProvider) {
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
