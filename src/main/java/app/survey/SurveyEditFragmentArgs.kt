/*
 * Rebuilds the single required SurveyDetails argument from a navigation Bundle. It fails fast when
 * the key is missing, when the value is null, or when the type can't be stored in a Bundle. It
 * reads the "surveyDetails" key that ActionSurveyOptionsToSurveyEdit writes.
 */
package app.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

data class SurveyEditFragmentArgs(val surveyDetails: SurveyDetails) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): SurveyEditFragmentArgs {
            // The class loader is set before reading, so a parcelled SurveyDetails can be rebuilt
            // from this module's classes.
            bundle.setClassLoader(SurveyEditFragmentArgs::class.java.classLoader)
            val __surveyDetails : SurveyDetails?
            if (bundle.containsKey("surveyDetails")) {
                // The check looks at the declared class, not at the stored value, so the result is
                // the same for every bundle.
                if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java) ||
                            Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    __surveyDetails = bundle.get("surveyDetails") as SurveyDetails?
                } else {
                    throw  UnsupportedOperationException(SurveyDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, separately from a
                // missing key, which is handled below.
                if (__surveyDetails == null) {
                    throw IllegalArgumentException("Argument \"surveyDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"surveyDetails\" is missing and does not have an android:defaultValue")
            }
            return SurveyEditFragmentArgs(__surveyDetails)
        }
    }
}
