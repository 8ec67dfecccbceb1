// Stand-in for Google Cast's queue-load request of RemoteMediaClient.
package j.c.a.c.d.q.l;

import j.c.a.c.d.k_2;

public class p0 {
    public final h_2 client;
    public final k_2[] items;

    public p0(h_2 client, k_2[] items, int startIndex, int repeatMode, long playPosition, Object customData) {
        this.client = client;
        this.items = items;
    }
}
