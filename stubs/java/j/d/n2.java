// Stand-in for OneSignal's OSNotificationReceivedEvent: d = the notification, a = complete it with what to show.
package j.d;

public class n2 {
    public final c2 d;
    public boolean completed;
    public b2 shown;

    public n2(c2 notification) {
        d = notification;
    }

    public void a(b2 notification) {
        completed = true;
        shown = notification;
    }
}
