// Stand-in for JCore's data-collection consent switch (cn.jiguang.api.utils.JCollectionAuth): while
// the app has set it to false, JPushInterface.init does nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth = true;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean isAuth() {
        return auth;
    }
}
