// Stand-in for JPush's notification message (cn.jpush.android.api.NotificationMessage), filled by
// JPushMessageReceiver from the service's broadcast. notificationExtras is the JSON text of the
// push's extra fields.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
