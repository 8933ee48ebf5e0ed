package com.garlator.lib_base.utils

import java.io.File

/**
 * deleteDir returns false if any entry remains, but entries already removed stay deleted.
 */
object CacheUtil {

    /**
     * Deletes a file, or a directory with everything in it.
     */
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}
