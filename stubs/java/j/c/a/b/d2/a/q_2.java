// Stand-in for ExoPlayer's cast extension SessionAvailabilityListener: a() = session unavailable, b() = available.
package j.c.a.b.d2.a;

public interface q_2 {
    void a();

    void b();
}
