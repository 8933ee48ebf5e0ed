// Stand-in for the Umeng common SDK's set-up class (com.umeng.commonsdk.UMConfigure). Nothing is
// sent anywhere; it keeps what the app configures, and getOaid answers with a device id that is made
// once and kept in the app's SharedPreferences (there is no OAID provider here).
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channelName) {
        appKey = appkey;
        channel = channelName;
        if (logEnabled) {
            Log.d("UMConfigure", "preInit " + appKey + " " + channel);
        }
    }

    public static void init(Context context, String appkey, String channelName, int type, String pushSecret) {
        appKey = appkey;
        channel = channelName;
        deviceType = type;
        if (logEnabled) {
            Log.d("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
        }
    }

    /** Answers on the calling thread. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("umeng", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        listener.onGetOaid(oaid);
    }
}
