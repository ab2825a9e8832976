package ui.scratchcard

import android.os.Bundle

import c2.f_2

import dialog.BundleUtils

import kotlin.jvm.JvmStatic

/**
 * Navigation arguments of the scratchcard screen.
 *
 * @param forceRefresh Defaults to `true`.
 */
data class ScratchcardFragmentArgs(
    val forceRefresh: Boolean = true
) : f_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScratchcardFragmentArgs {
            return ScratchcardFragmentArgs(
                forceRefresh = if (BundleUtils.containsBundleKey(bundle,
                        "bundle",
                        ScratchcardFragmentArgs::class.java,
                        "forceRefresh"
                    )) {
                    bundle.getBoolean("forceRefresh")
                } else true
            )
        }
    }
}
