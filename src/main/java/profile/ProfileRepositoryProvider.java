package profile;

import android.content.Context;

import app.data.AppPreferences;
import app.di.BiometricAuthenticationHelper;
import app.remote.CustomerInteractor;
import app.remote.DelegateFactoryInterface;
import app.remote.LoyaltyInteractor;
import app.remote.PaymentInteractor;

import javax.inject.Provider;

import factory.Factory;

public final class ProfileRepositoryProvider implements Factory
{
    public final Provider<Context> contextProvider;
    public final Provider<DelegateFactoryInterface> profileDataProvider;
    public final Provider<BiometricAuthenticationHelper> analyticsProvider;
    public final Provider<CustomerInteractor> userProvider;
    public final Provider<LoyaltyInteractor> mobileProvider;
    public final Provider<PaymentInteractor> subscriptionProvider;
    public final Provider<AppPreferences> sessionProvider;
    
    public ProfileRepositoryProvider(Factory factory, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.contextProvider = provider;
        this.profileDataProvider = provider2;
        this.userProvider = provider3;
        this.mobileProvider = provider4;
        this.subscriptionProvider = provider5;
        this.sessionProvider = provider6;
        this.analyticsProvider = factory;
    }
    
    @Override
    public final Object get() {
        return new ProfileDependencies(this.contextProvider.get(), this.profileDataProvider.get(), this.userProvider.get(), this.mobileProvider.get(), this.subscriptionProvider.get(), this.sessionProvider.get(), this.analyticsProvider.get());
    }
}
