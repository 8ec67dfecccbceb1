// Stand-in for OneSignal's OSNotification.
package j.d;

public class c2 {
    public final String body;

    public c2(String body) {
        this.body = body;
    }
}
