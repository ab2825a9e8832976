/*
 * Encrypts a text with an RSA public key given either as PEM or as bare Base64, returning the raw
 * ciphertext bytes; the instance method only forwards to the companion's.
 */
package app.di

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/** Encrypts passwords with the back end's RSA public key (Base64 X.509) before they are sent. */
class EncryptionUtil {

    fun encrypt(publicKey: String, textToEncrypt: String): ByteArray = Companion.encrypt(publicKey, textToEncrypt)

    companion object {
        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

        fun encrypt(publicKey: String, textToEncrypt: String): ByteArray {
            // Strips the PEM armor lines and all whitespace, leaving the Base64 of the X.509 key
            // encoding.
            val keyBytes = Base64.decode(
                publicKey.replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("\\s".toRegex(), ""),
                Base64.DEFAULT
            )
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // With PKCS#1 v1.5 padding the UTF-8 text can be at most the key size in bytes minus
            // 11; longer text throws.
            return cipher.doFinal(textToEncrypt.toByteArray(Charsets.UTF_8))
        }
    }
}
