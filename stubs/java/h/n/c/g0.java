// Shim for androidx.fragment.app.FragmentPagerAdapter under its shrunk name: c is getCount, d is getPageTitle, k is
// getItem.
package h.n.c;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class g0 extends FragmentPagerAdapter {
    public g0(b0 fragmentManager, int behavior) {
        super(fragmentManager.real, behavior);
    }

    public abstract int c();

    public CharSequence d(int position) {
        return super.getPageTitle(position);
    }

    public abstract Fragment k(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return d(position);
    }

    @Override
    public Fragment getItem(int position) {
        return k(position);
    }
}
