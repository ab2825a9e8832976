/*
 * Reacts to the result of the fueling payment setup. When setup is complete, it navigates with
 * navigateIfNotSelf and passes TypeOfPayment.Fueling as the typeOfPayment argument. Otherwise it
 * clears the stored payment authorization, deletes the key in key storage and launches an
 * exclusive LoadProfileDataCoroutine to reload profile data.
 */
package profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ext.navigateIfNotSelf
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.profile.LoadProfileDataCoroutine
import hu.jalbenex.core.ui.profile.ProfileFragment
import hu.jalbenex.core.ui.profile.ProfileViewModel
import java.io.Serializable

class FuelingPaymentHandler(val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(setUpComplete: Boolean) {
        if (setUpComplete) {
            val navController: NavController = fragment.findNavController()
            val typeOfPayment: TypeOfPayment = TypeOfPayment.Fueling
            val bundle: Bundle = Bundle()
            // Fueling is stored as Parcelable if TypeOfPayment implements it, otherwise as
            // Serializable; if it is neither, UnsupportedOperationException is thrown before any
            // navigation.
            if (Parcelable::class.java.isAssignableFrom(TypeOfPayment::class.java)) {
                bundle.putParcelable("typeOfPayment", typeOfPayment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TypeOfPayment::class.java)) {
                bundle.putSerializable("typeOfPayment", typeOfPayment as Serializable)
            } else {
                throw UnsupportedOperationException(TypeOfPayment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            navController.navigateIfNotSelf(2131363377, bundle, null, null)
        } else {
            val viewModel = fragment.provideViewModel() as ProfileViewModel
            viewModel.persistentDataSource.clearPaymentAuthorization()
            viewModel.keyStorage.deleteKey()
            viewModel.launchExclusive(LoadProfileDataCoroutine(viewModel, false))
        }
    }
}
