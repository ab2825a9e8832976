/*
 * Rebuilds the survey consent screen's required SurveyDetails argument from a navigation Bundle.
 * fromBundle is the only entry point, and it throws IllegalArgumentException when the value is
 * missing or null.
 */
package app.consent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

data class SurveyConsentFragmentArgs(val surveyDetails: SurveyDetails) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyConsentFragmentArgs {
            // takeIf turns a false result into null, which makes the Elvis throw. A true result is
            // discarded and execution continues.
            BundleUtils.containsBundleKey(bundle, "bundle", SurveyConsentFragmentArgs::class.java, "surveyDetails")
                .takeIf { it }
                ?: throw IllegalArgumentException("Required argument \"surveyDetails\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java) &&
                !Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)
            ) {
                throw UnsupportedOperationException(
                    SurveyDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // bundle.get returns the stored object whether it was put as Parcelable or as
            // Serializable. A value of another type makes the cast throw ClassCastException.
            return SurveyConsentFragmentArgs(
                bundle.get("surveyDetails") as SurveyDetails?
                    ?: throw IllegalArgumentException("Argument \"surveyDetails\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
