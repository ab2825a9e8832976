/*
 * Typed holder for the onboarding fragment's navigation arguments, read from a Bundle through
 * fromBundle. Its single required argument is the setup flow starting point. Equality, hash code
 * and string form depend only on that value, so two instances with the same starting point compare
 * equal.
 */
package app.onboarding3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

class PapOnboardingFragmentArgs(
    val setupFlowStartingPoint: SetupFlowStartingPoint
) : NavArgs {
    // The onboarding was opened from the dashboard: closing it goes back there
    val openedFromDashboard: Boolean
        get() = setupFlowStartingPoint == SetupFlowStartingPoint.DASHBOARD

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PapOnboardingFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal the custom argument type.
            bundle.classLoader = PapOnboardingFragmentArgs::class.java.classLoader
            val __setupFlowStartingPoint: SetupFlowStartingPoint?
            if (bundle.containsKey("setupFlowStartingPoint")) {
                // Enums are Serializable, so an enum type passes this check.
                if (Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java) ||
                        Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {

                    // The raw value is cast, so a value of another type stored under this key
                    // throws ClassCastException.
                    __setupFlowStartingPoint = bundle.get("setupFlowStartingPoint") as SetupFlowStartingPoint?
                } else {
                    throw UnsupportedOperationException(SetupFlowStartingPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but null and a key that is absent both end in
                // IllegalArgumentException, because the argument has no default.
                if (__setupFlowStartingPoint == null) {
                    throw IllegalArgumentException("Argument \"setupFlowStartingPoint\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setupFlowStartingPoint\" is missing and does not have an android:defaultValue")
            }
            return PapOnboardingFragmentArgs(
                    setupFlowStartingPoint = __setupFlowStartingPoint
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PapOnboardingFragmentArgs

        if (setupFlowStartingPoint != other.setupFlowStartingPoint) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return setupFlowStartingPoint.hashCode()
    }

    override fun toString(): String {
        return "PapOnboardingFragmentArgs(setupFlowStartingPoint=$setupFlowStartingPoint)"
    }
}
