/*
 * Round-trips a string, an int and a boolean through MMKVUtils. Before anything is saved, each
 * getter must return its default: an empty string, -1 and false. After saving, each getter must
 * return the stored value. Because the defaults are checked first, the test relies on these three
 * keys being unset when it starts.
 */
package com.garlator.lib_base.utils

import com.garlator.lib_base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class MMKVUtilsTest {

    @Test
    fun readsBackWhatItSavedAndDefaultsForMissingKeys() {
        assertEquals("", MMKVUtils.getString(MMKVUtils.WAV_NAME))
        assertEquals(-1, MMKVUtils.getInt(MMKVUtils.SELECT_SET_MENU))
        assertFalse(MMKVUtils.getBooble(MMKVUtils.USER_AGREEMENT))

        MMKVUtils.saveString(MMKVUtils.WAV_NAME, "voice")
        MMKVUtils.saveInt(MMKVUtils.SELECT_SET_MENU, 2)
        MMKVUtils.saveBooble(MMKVUtils.USER_AGREEMENT, true)

        assertEquals("voice", MMKVUtils.getString(MMKVUtils.WAV_NAME))
        assertEquals(2, MMKVUtils.getInt(MMKVUtils.SELECT_SET_MENU))
        assertTrue(MMKVUtils.getBooble(MMKVUtils.USER_AGREEMENT))
    }
}
