// Shim for the FragmentTransaction (BackStackRecord) that a FragmentManager begins.
package h.n.c;

public class a extends k0 {
    public a(b0 fragmentManager) {
        super(fragmentManager.real.beginTransaction());
    }
}
