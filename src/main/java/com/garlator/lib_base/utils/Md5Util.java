/*
 * MD5 helpers that turn a string, a stream or a file into a 32-character lowercase hex digest,
 * plus a reader of the app's signing signatures. The file variant opens a stream and hands it to
 * the stream variant, which reads it in 8 KB chunks and closes it. All digest variants share
 * toHexString. Failures are printed and yield null, or an empty string for getSignature.
 */
package com.garlator.lib_base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String get(String value) {
        String hexStr = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform's default charset, so the digest of non-ASCII text
            // depends on that encoding.
            byte[] digest = md5.digest(value.getBytes());
            hexStr = toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexStr;
    }



    public static String get(InputStream value) {
        String hexStr = null;
        try {
            byte[] bytes = new byte[8192];
            int len = 0;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            while ((len = value.read(bytes)) != -1) {
                digest.update(bytes, 0, len);
            }
            // The stream is closed here on success and in the catch on failure, so callers must
            // not reuse it afterwards.
            value.close();
            hexStr = toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            if (value != null) {
                try {
                    value.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }
        return hexStr;
    }

    public static String get(File file) {
        String res = null;
        try {
            FileInputStream sourceInput = new FileInputStream(file);
            res = get(sourceInput);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String getSignature(Context context) {
        PackageManager pm = context.getPackageManager();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取包信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            //获取签名数组
            Signature[] siArr = packageInfo.signatures;
            //遍历数组
            for (Signature signature : siArr) {
                // Signatures are appended as hex character strings with no separator, in the order
                // the package manager returns them.
                stringBuilder.append(signature.toCharsString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    private static String toHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 255 turns a negative byte into 0 to 255, e.g. -1 becomes ff instead of
            // ffffffff.
            String hexstr = Integer.toHexString(b & 255);
            // Pads single-digit values so each byte yields exactly two characters, e.g. 10 becomes
            // 0a.
            if (hexstr.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(hexstr);
        }
        return stringBuilder.toString();
    }
}
