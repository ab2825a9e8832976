/*
 * Handles a click on the pre-setup PIN screen by building a PinCreateData from the fragment's
 * navigation arguments and navigating to the next destination with it. The source and payment type
 * come from the args' data object, while the setup-flow starting point comes from the args
 * themselves. Navigation goes through navigateIfNotSelf, which receives the argument bundle and
 * NavOptions that pop the back stack inclusively up to a fixed destination.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import hu.jalbenex.core.domain.model.pap.PinCreateData;
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment;

import java.io.Serializable;

import app.ext.NavExtensionsKt;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

public final class NextStepClickListener implements View.OnClickListener {

    public final PreSetupPinFragment fragment;

    public NextStepClickListener(PreSetupPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PreSetupPinFragment fragment = this.fragment;
        PinCreateData data = new PinCreateData(fragment.getArgs().getData().getSource(), fragment.getArgs().getSetupFlowStartingPoint(),
                fragment.getArgs().getData().getTypeOfPayment());
        NavOptions options = new NavOptions.Builder().setPopUpTo(2131363422, true).build();
        NavController controller = NavHostFragment.findNavController(fragment);
        Bundle bundle = new Bundle();
        // The argument is stored according to how the type can be written to a bundle
        if (Parcelable.class.isAssignableFrom(PinCreateData.class)) {
            // The receiving destination has to read the same "pinCreateData" key for the argument
            // to arrive.
            bundle.putParcelable("pinCreateData", (Parcelable) (Object) data);
        } else {
            // A type that is neither Parcelable nor Serializable cannot be put in a Bundle, so the
            // click throws instead of navigating without the argument.
            if (!Serializable.class.isAssignableFrom(PinCreateData.class)) {
                throw new UnsupportedOperationException(PinCreateData.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("pinCreateData", data);
        }
        NavExtensionsKt.navigateIfNotSelf(controller, 2131363375, bundle, options, null);
    }
}
