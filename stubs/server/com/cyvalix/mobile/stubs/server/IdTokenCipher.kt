// Stand-in for the backend server: the sign-in service's encryption of the login cookie
// fc.mobile.idToken.cyvalix, the same scheme as the app's AESEncryption (encrypt side only).
package com.cyvalix.mobile.stubs.server

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding; key = first 16 bytes of SHA-256 of UTF-8 "cyvalix.mobile.idToken";
 * a random 16-byte IV before the ciphertext; the whole as URL-safe Base64 without padding.
 */
object IdTokenCipher {
    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("cyvalix.mobile.idToken".toByteArray(Charsets.UTF_8)).copyOf(16), "AES"
    )

    fun encrypt(plain: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }
}
