package n;

/** Shim for an OkHttp type that the code only reads into an unused local (i.y.c.a_4). */
public final class z {
}
