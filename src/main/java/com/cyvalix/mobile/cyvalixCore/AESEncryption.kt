package com.cyvalix.mobile.cyvalixCore

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the login cookie set by the server: URL-safe Base64 (no padding) of a random 16-byte
 * IV followed by AES/CBC/PKCS5Padding ciphertext, keyed with the first 16 bytes of the SHA-256 of
 * "cyvalix.mobile.idToken".
 */
class AESEncryption {

    fun decrypt(encrypted: String?): String {
        // A null argument throws here; the URL-safe decoder accepts input with or without '='
        // padding but rejects '+' and '/'.
        val bytes = Base64.getUrlDecoder().decode(encrypted!!)
        val key = MessageDigest.getInstance("SHA-256")
            .digest("cyvalix.mobile.idToken".toByteArray(Charsets.UTF_8)).copyOf(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Input shorter than 16 decoded bytes cannot supply the IV and throws.
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key, "AES"),
            IvParameterSpec(bytes, 0, 16)
        )
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }
}
