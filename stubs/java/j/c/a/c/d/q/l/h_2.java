// Stand-in for Google Cast's RemoteMediaClient: items = the queue last loaded on the (absent) device.
package j.c.a.c.d.q.l;

import j.c.a.c.d.k_2;

public class h_2 {
    public k_2[] items;

    /** Whether the client has a media session: it exists only while a session does. */
    public boolean y() {
        return true;
    }

    /** Runs a request. */
    public static void s(p0 request) {
        request.client.items = request.items;
    }

    /** A request that failed with the status code. */
    public static void t(int statusCode, Object result) {
    }
}
