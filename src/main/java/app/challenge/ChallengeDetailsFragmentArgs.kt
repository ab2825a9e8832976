/*
 * Holds the challenge id the details screen needs and rebuilds it from a navigation Bundle.
 */
package app.challenge

import android.os.Bundle
import androidx.navigation.NavArgs
import dialog.BundleUtils

/** Challenge adatlap képernyőjének argumentumai. */
data class ChallengeDetailsFragmentArgs(

    /** A megjelenített challenge azonosítója. */
    val challengeId: String

) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("ComplexMethod")
        fun fromBundle(bundle: Bundle):ChallengeDetailsFragmentArgs{
            val __challengeId : String?
            if(BundleUtils.containsBundleKey(bundle,"bundle",ChallengeDetailsFragmentArgs::class.java,"challengeId")){__challengeId=bundle.getString("challengeId")
            if(__challengeId==null){throw IllegalArgumentException("Argument \"challengeId\" is marked as non-null but was passed a null value.")}}
            else{throw IllegalArgumentException("Required argument \"challengeId\" is missing and does not have an android:defaultValue")}
            return ChallengeDetailsFragmentArgs(__challengeId)}
    }
}
