/*
 * Supplies a fragment's arguments Bundle on demand, and throws IllegalStateException if the
 * fragment has no arguments.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases

import android.os.Bundle

import androidx.fragment.app.Fragment

class EvvaLioDetailFragmentSpecialInlinedNavArgsClosure(
  val fragment: Fragment
): Function0<Bundle> {
  override operator fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
