/*
 * Rebuilds the link-account screen's navigation arguments from a Bundle. fromBundle checks the
 * keys in a fixed order, screenConfig, then linkStatus, then linkingCode, and throws on the first
 * problem it finds. A missing key or a null screenConfig or linkStatus raises
 * IllegalArgumentException, while an argument type that is neither Parcelable nor Serializable
 * raises UnsupportedOperationException. linkingCode must be present as a key but may hold null.
 */
package app.mobility.linking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountScreenConfig
import java.io.Serializable

data class LinkMobilityAccountArgs(
    val screenConfig: LinkMobilityAccountScreenConfig,
    val linkStatus: MobilityLinkStatus,
    val linkingCode: String?
) : NavArgs {

    override fun toString(): String =
        "LinkMobilityAccountFragmentArgs(screenConfig=$screenConfig, linkStatus=$linkStatus, linkingCode=$linkingCode)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkMobilityAccountArgs {
            // Presence of screenConfig is checked through BundleUtils, the other two keys through
            // Bundle.containsKey.
            if (!BundleUtils.containsBundleKey(bundle, "bundle", LinkMobilityAccountArgs::class.java, "screenConfig")
            ) {
                throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
            } else {
                // Enum types pass this check because every Java enum implements Serializable.
                if (!Parcelable::class.java.isAssignableFrom(LinkMobilityAccountScreenConfig::class.java) && !Serializable::class.java.isAssignableFrom(
                        LinkMobilityAccountScreenConfig::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${LinkMobilityAccountScreenConfig::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A stored value of another type fails this cast with ClassCastException
                    // rather than with the messages below.
                    val screenConfig = bundle["screenConfig"] as LinkMobilityAccountScreenConfig?
                        ?: throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("linkStatus")) {
                        throw IllegalArgumentException("Required argument \"linkStatus\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(MobilityLinkStatus::class.java) && !Serializable::class.java.isAssignableFrom(
                            MobilityLinkStatus::class.java
                        )
                    ) {
                        throw UnsupportedOperationException("${MobilityLinkStatus::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    } else  {
                        val linkStatus = bundle["linkStatus"] as MobilityLinkStatus?
                            ?: throw IllegalArgumentException("Argument \"linkStatus\" is marked as non-null but was passed a null value.")
                        if (!bundle.containsKey("linkingCode")) {
                            throw IllegalArgumentException("Required argument \"linkingCode\" is missing and does not have an android:defaultValue")
                        } else  {
                            // Example: a bundle with screenConfig and linkStatus set and
                            // linkingCode mapped to null yields args with a null linkingCode; the
                            // same bundle without the linkingCode key throws instead.
                            return LinkMobilityAccountArgs(
                                screenConfig,
                                linkStatus,
                                bundle.getString("linkingCode")
                            )
                        }
                    }
                }
            }
        }
    }
}
