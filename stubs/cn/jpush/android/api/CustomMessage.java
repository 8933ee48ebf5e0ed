// Stand-in for JPush's custom (in-app, not shown) message (cn.jpush.android.api.CustomMessage),
// filled by JPushMessageReceiver from the service's broadcast.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
