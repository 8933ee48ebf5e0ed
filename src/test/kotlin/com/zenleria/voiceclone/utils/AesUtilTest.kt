/*
 * Checks that AesUtil.decrypt, given the bytes of encrypt's output, returns the original
 * mixed-script text.
 */
package com.zenleria.voiceclone.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class AesUtilTest {

    @Test
    fun decryptsWhatItEncrypted() {
        val text = "{\"errors\":[\"请先登录\"]} ok"
        assertEquals(text, AesUtil.decrypt(AesUtil.encrypt(text).toByteArray()))
    }
}
