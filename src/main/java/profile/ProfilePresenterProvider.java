/*
 * Dagger factory that builds a new ProfileViewModel on each get() from three providers:
 * ProfileDependencies, AppPreferences and CryptographyManagerHelper, whatever the field names say.
 */
package profile;

import app.data.AppPreferences;
import app.di.CryptographyManagerHelper;

import hu.jalbenex.core.ui.profile.ProfileViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfilePresenterProvider implements Factory
{
    public final Provider<ProfileDependencies> profileProvider;
    public final Provider<AppPreferences> sessionProvider;
    public final Provider<CryptographyManagerHelper> settingsProvider;
    
    public ProfilePresenterProvider(final ProfileRepositoryProvider profileProvider, final Provider sessionProvider, final Provider settingsProvider) {
        // The repository factory is itself a Provider of ProfileDependencies, so this raw cast
        // only changes its static type.
        this.profileProvider = (Provider<ProfileDependencies>)(Provider)profileProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }
    
    @Override
    public final Object get() {
        // Every provider is queried on each call, and the order must follow the ProfileViewModel
        // constructor.
        return new ProfileViewModel(this.profileProvider.get(), this.sessionProvider.get(), this.settingsProvider.get());
    }
}
