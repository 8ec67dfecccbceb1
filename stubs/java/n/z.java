// Placeholder for a value that nothing reads: MyApplication only puts i.y.c.a_4 in an unused local, defaultClient.
package n;

public final class z {
}
