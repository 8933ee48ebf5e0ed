// Stand-in for JPush's service base class (cn.jpush.android.service.JCommonService), which the app
// subclasses and declares in its manifest. There is no push connection to keep, so it binds to
// nothing; notificationArrived() sends what the service sends when a push notification comes in.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** extras is the JSON text of the push's extra fields (NotificationMessage.notificationExtras). */
    public static void notificationArrived(Context context, String msgId, String title, String content, String extras) {
        Intent intent = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, msgId)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, content)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }
}
