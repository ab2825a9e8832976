/*
 * Keeps an AES-GCM key in the Android keystore that works only after user authentication, and
 * derives a PIN key with PBKDF2. getEncryptCipher gives a cipher that has to be authorized by a
 * user authentication before encryptPlaintext can run doFinal on it; the result stores the
 * ciphertext with its IV. For decryption the caller initializes a cipher with that IV, and
 * decryptToString only runs doFinal. The member methods derivePinKey and encryptPlaintext forward
 * to the top-level functions of the same names.
 */
package app.di

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** The payment PIN's cryptography: the PIN key derived from PIN and customer, and the biometric-bound key that stores it. */
class CryptographyManagerHelper {

    /**
     * Returns the stored key when one exists, so repeated calls never replace it; a new key is
     * generated only when the entry is absent.
     */
    fun getOrCreateSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        (keyStore.getKey(KEY_NAME, null) as? SecretKey)?.let { return it }
        // The key needs user authentication for each use and becomes unusable once new biometrics
        // are enrolled; after that, deleteKey has to run before a fresh key can be made.
        val spec = KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).run {
            init(spec)
            generateKey()
        }
    }

    /**
     * Built anew on each call; in encrypt mode GCM picks a random IV at init, which
     * encryptPlaintext reads back. Init throws if the key was invalidated.
     */
    fun getEncryptCipher(): Cipher = Cipher.getInstance(TRANSFORMATION).apply {
        init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
    }

    fun deleteKey() {
        KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }.deleteEntry(KEY_NAME)
    }

    fun derivePinKey(pin: String, salt: String): String = app.di.derivePinKey(pin, salt)

    fun encryptPlaintext(plaintext: String, cipher: Cipher): EncryptedData = app.di.encryptPlaintext(plaintext, cipher)

    /**
     * Expects a cipher already in decrypt mode with the stored IV; doFinal throws if the GCM tag
     * does not match.
     */
    fun decryptToString(ciphertext: ByteArray, cipher: Cipher): String = String(cipher.doFinal(ciphertext), Charsets.UTF_8)

    /** A ciphertext and the GCM initialization vector it needs, both Base64 (no wrap). */
    data class EncryptedData(val ciphertextInBase64: String, val initializationVectorInBase64: String)

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_NAME = "payment_authorization_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}

/** The PIN key sent to the back end instead of the PIN: PBKDF2 (SHA-256) of the PIN salted with the customer, as hex. */
fun derivePinKey(pin: String, salt: String): String {
    // 10000 iterations and a 256-bit output; the same pin and salt always give the same key.
    val spec = PBEKeySpec(pin.toCharArray(), salt.toByteArray(Charsets.UTF_8), 10000, 256)
    val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    // Each byte becomes two lowercase hex digits, so the 32 bytes give a 64-character string.
    return key.joinToString("") { "%02x".format(it) }
}

fun encryptPlaintext(plaintext: String, cipher: Cipher): CryptographyManagerHelper.EncryptedData {
    // cipher.iv is read after doFinal and is the IV chosen at init, which decryption needs.
    val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
    return CryptographyManagerHelper.EncryptedData(
        Base64.encodeToString(ciphertext, Base64.NO_WRAP),
        Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
    )
}
