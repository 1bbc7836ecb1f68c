/*
 * Encrypts a string with an RSA public key decoded from AppConstance, one block at a time, and
 * returns the joined ciphertext as Base64. Any failure in decoding the key, getting the cipher or
 * encrypting becomes null through runCatching.
 */
package com.syretro.nebula.librarybase.net

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtils {
    /**
     * A 1024-bit key with PKCS#1 padding takes at most 117 bytes a block.
     */
    private const val MAX_ENCRYPT_BLOCK = 117

    /**
     * Encrypts with AppConstance.PUCLIC_KEY, block by block, and returns Base64; null on failure.
     */
    fun encryptByPubKey(data: String): String? = runCatching {
        val keySpec = X509EncodedKeySpec(Base64.decode(AppConstance.PUCLIC_KEY, Base64.DEFAULT))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(keySpec))
        val bytes = data.toByteArray()
        val out = ByteArrayOutputStream()
        for (offset in bytes.indices step MAX_ENCRYPT_BLOCK) {
            // Each block is encrypted on its own: 300 bytes give offsets 0, 117 and 234 with
            // lengths 117, 117 and 66, and the three ciphertexts are written one after another.
            out.write(cipher.doFinal(bytes, offset, minOf(MAX_ENCRYPT_BLOCK, bytes.size - offset)))
        }
        // NO_WRAP keeps the Base64 on a single line with no line breaks.
        Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }.getOrNull()
}
