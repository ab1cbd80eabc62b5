// Stand-in for Firebase Messaging's RemoteMessage.Notification: title, body and image URL of a message.
package push;

public class PushNotification {
    private final String title;
    private final String body;
    private final String imageUrl;

    public PushNotification(String title, String body, String imageUrl) {
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
