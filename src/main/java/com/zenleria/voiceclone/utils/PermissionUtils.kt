/*
 * Checks a set of runtime permissions, asks the system for the missing ones, and turns the outcome
 * into calls on a PermissionCallback. An activity calls requestPermissions first, then forwards
 * its own onRequestPermissionsResult arguments, plus a callback, to the method of the same name
 * here. The two calls are linked only by the shared request code. openPermissionsDialog works on
 * its own and sends the user to the app's system settings page.
 */
package com.zenleria.voiceclone.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Receives the results: onCreatePermissionsDialog fires just before the system prompt is
     * shown, and the other two methods report the outcome.
     */
    interface PermissionCallback {
        fun onAllPermissionsGranted(permissions: Array<String>)
        fun onPermissionsDenied(permissions: Array<String>)
        fun onCreatePermissionsDialog()
    }

    /**
     * Tags the system request so that onRequestPermissionsResult can ignore results that belong to
     * other requests.
     */
    private const val PERMISSION_REQUEST_CODE = 100

    fun requestPermissions(
        activity: Activity, permissions: Array<String>,
        callback: PermissionCallback
    ) {
        val unauthorizedPermissions: MutableList<String> = ArrayList()
        val grantedPermissions: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (!isPermissionGranted(activity, permission)) {
                unauthorizedPermissions.add(permission)
            } else {
                grantedPermissions.add(permission)
            }
        }

        // When nothing is missing, no prompt is shown and the callback fires at once with every
        // requested permission.
        if (unauthorizedPermissions.isEmpty()) {
            callback.onAllPermissionsGranted(grantedPermissions.toTypedArray())
        } else {
            // Only the missing permissions are requested. Below API 23 no prompt is made and the
            // granted list is reported as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                callback.onCreatePermissionsDialog()
                ActivityCompat.requestPermissions(
                    activity,
                    unauthorizedPermissions.toTypedArray(), PERMISSION_REQUEST_CODE
                )
            } else {
                callback.onAllPermissionsGranted(grantedPermissions.toTypedArray())
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray,
        callback: PermissionCallback
    ) {
        // Results with another request code produce no callback. Example: grants [GRANTED, DENIED]
        // for [RECORD_AUDIO, WRITE_EXTERNAL_STORAGE] call onPermissionsDenied with only
        // WRITE_EXTERNAL_STORAGE, because a single denial outweighs any grants.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            val deniedPermissions: MutableList<String> = ArrayList()
            val grantedPermissions: MutableList<String> = ArrayList()
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(permissions[i])
                } else {
                    deniedPermissions.add(permissions[i])
                }
            }
            if (deniedPermissions.isEmpty()) {
                callback.onAllPermissionsGranted(grantedPermissions.toTypedArray())
            } else {
                callback.onPermissionsDenied(deniedPermissions.toTypedArray())
            }
        }
    }

    fun openPermissionsDialog(activity: Activity) {
        // The intent is built once here, but its package URI is set only when the button is
        // tapped; any failure to start the settings screen is printed and swallowed.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        AlertDialog.Builder(activity)
            .setTitle("请注意")
            .setMessage("拒绝该权限可能会导致部分软件运行异常，请前往设置手动开启存储和录音权限！！")
            .setCancelable(true)
            .setNegativeButton("去设置") { dialog, which ->
                try {
                    intent.setData(Uri.parse("package:" + activity.packageName))
                    activity.startActivityForResult(intent, 1013)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            .show()
    }

    private fun isPermissionGranted(context: Activity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
