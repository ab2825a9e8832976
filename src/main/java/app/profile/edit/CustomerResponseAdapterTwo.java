/*
 * Kotlin one-argument function that casts its input to CustomerResponse and hands it to the static
 * ProfileEditPresenter.mapCustomer, returning that result.
 */
package app.profile.edit;

import hu.jalbenex.core.data.network.model.customer.CustomerResponse;

import kotlin.jvm.functions.Function1;

public final class CustomerResponseAdapterTwo implements Function1 {

    public final ProfileEditPresenter mapper;

    public CustomerResponseAdapterTwo(ProfileEditPresenter mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object response) {
        // An argument of any other type fails here with ClassCastException.
        CustomerResponse customerResponse = (CustomerResponse) response;
        return ProfileEditPresenter.mapCustomer(customerResponse);
    }
}
