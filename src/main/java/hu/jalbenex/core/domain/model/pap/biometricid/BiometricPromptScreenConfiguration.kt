/*
 * Three biometric prompt setups, each naming the string resources for the prompt title, subtitle
 * and negative button.
 */
package hu.jalbenex.core.domain.model.pap.biometricid

import androidx.annotation.StringRes
import hu.jalbenex.core.R

/**
 * These fields hold string resource IDs, not text, so callers must resolve them through a Context;
 * the StringRes annotation lets lint flag non-string IDs.
 */
enum class BiometricPromptScreenConfiguration(
   @StringRes val titleResource: Int,
   @StringRes val subtitleResource: Int,
   @StringRes val negativeButtonResource: Int
) {
   /**
    * All three entries share the title and negative button and differ only in subtitle, so shared
    * text must be changed in each.
    */
   SETUP(
      titleResource = R.string.biometricPrompt_fingerprintLogin_title,
      subtitleResource = R.string.biometricPrompt_fingerprintLogin_subtitle,
      negativeButtonResource = R.string.screen_biometricPrompt_common_negativeButton,
   ),
   INPUT(
      titleResource = R.string.biometricPrompt_fingerprintLogin_title,
      subtitleResource = R.string.biometricPrompt_fingerprintLogin_subtitle_pap,
      negativeButtonResource = R.string.screen_biometricPrompt_common_negativeButton,
   ),
   UPDATE(
      titleResource = R.string.biometricPrompt_fingerprintLogin_title,
      subtitleResource = R.string.biometricPrompt_updateBiometricCredential_subtitle,
      negativeButtonResource = R.string.screen_biometricPrompt_common_negativeButton,
   )
}
