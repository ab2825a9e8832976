/*
 * Input filter that accepts an edit only when the resulting text, with zeroTrimmerRegex matches
 * removed, has at most numberOfIntegerDigits integer digits and up to two decimals, or is empty or
 * a lone dot.
 */
package text.filter

import android.text.InputFilter
import android.text.Spanned
import app.ext.ZeroTrimmerRegex
import java.util.regex.Pattern

class DecimalInputFilter(numberOfIntegerDigits: Int) : InputFilter {
  private val pattern = Pattern.compile("[0-9]{0," + numberOfIntegerDigits + "}+((\\.[0-9]{0,2})?)||(\\.)?")
  private val zeroTrimmerRegex by lazy { ZeroTrimmerRegex() }

  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    val original = dest.toString()
    val modified = dest.replaceRange(dstart, dend, source).toString()
    val isOriginalValid = pattern.matcher(original.replace(zeroTrimmerRegex , "")).matches()
    val isModifiedValid = pattern.matcher(modified.replace(zeroTrimmerRegex, "")).matches()
    // Returning null keeps the edit as typed, and an empty string rejects it.
    return if (isModifiedValid) {
      null
    } else if (isOriginalValid && source == "") {
      "."
    } else {
      ""
    }
  }
}
