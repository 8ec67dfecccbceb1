// Stand-in for OneSignal's OSMutableNotification: a changeable copy of a notification.
package j.d;

public class b2 extends c2 {
    public b2(c2 notification) {
        super(notification.body);
    }
}
