package com.zenleria.voiceclone.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The request and response encryption shared by the app and its server: AES/CBC/PKCS5Padding
 * with the key and IV below, carried as Base64 text without line breaks. Plain JVM code, so the
 * server stand-in uses it as well.
 */
object AesUtil {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val KEY = "vc7Kp2Qw9Zx4Lm8T"
    private const val IV = "R3n6Yb1Hs5Df0Gj2"

    /**
     * Each call builds a fresh Cipher, so no Cipher instance is shared between calls or threads.
     */
    private fun cipher(mode: Int): Cipher = Cipher.getInstance(TRANSFORMATION).apply {
        init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
    }

    fun encrypt(data: String?): String {
        // A null argument is encrypted as empty text, so encrypt(null) and encrypt("") give the
        // same output.
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(data.orEmpty().toByteArray()))
    }

    // data is the Base64 text as bytes, the form the callers pass: AesUtil.decrypt(it.data.toByteArray())
    fun decrypt(data: ByteArray?): String {
        return String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(data ?: ByteArray(0))))
    }
}
