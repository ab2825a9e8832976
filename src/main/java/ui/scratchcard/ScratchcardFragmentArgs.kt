/*
 * Builds the screen's arguments from a Bundle, using the stored forceRefresh flag only when
 * BundleUtils reports the key present.
 */
package ui.scratchcard

import android.os.Bundle

import androidx.navigation.NavArgs

import dialog.BundleUtils

import kotlin.jvm.JvmStatic

/**
 * Navigation arguments of the scratchcard screen.
 *
 * @param forceRefresh Defaults to `true`.
 */
data class ScratchcardFragmentArgs(
    val forceRefresh: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScratchcardFragmentArgs {
            return ScratchcardFragmentArgs(
                forceRefresh = if (BundleUtils.containsBundleKey(bundle,
                        "bundle",
                        ScratchcardFragmentArgs::class.java,
                        "forceRefresh"
                    )) {
                    // Reached only when the key exists, so getBoolean's false default never
                    // overrides the true fallback.
                    bundle.getBoolean("forceRefresh")
                } else true
            )
        }
    }
}
