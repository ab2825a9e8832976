/*
 * Holds raw ciphertext with its initialization vector, exposes Base64 strings of both, and defines
 * equality and hashing over the array contents.
 */
package hu.jalbenex.core.domain.model.pap.biometricid

import android.util.Base64

data class EncryptedData(
   val ciphertext: ByteArray,
   val initializationVector: ByteArray
) {
   private fun base64Encode(byteArray: ByteArray): String {
      // NO_WRAP leaves out line breaks, so each result is one unbroken string, and every property
      // read encodes again rather than caching.
      return Base64.encodeToString(byteArray, Base64.NO_WRAP)
   }

   val ciphertextInBase64: String
      get() = base64Encode(ciphertext)

   val initializationVectorInBase64: String
      get() = base64Encode(initializationVector)

   // Arrays are compared by content, not by reference
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Rejects null and other classes here, so the cast below cannot fail.
      if (javaClass != other?.javaClass) return false

      other as EncryptedData

      if (!ciphertext.contentEquals(other.ciphertext)) return false
      if (!initializationVector.contentEquals(other.initializationVector)) return false

      return true
   }

   override fun hashCode(): Int {
      var result = ciphertext.contentHashCode()
      // Combines both content hashes with the usual 31 multiplier, keeping equal instances' hash
      // codes equal.
      result = 31 * result + initializationVector.contentHashCode()
      return result
   }
}
