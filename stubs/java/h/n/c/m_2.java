// Shim for androidx.fragment.app.Fragment under its shrunk name. onCreate, onCreateView and onViewCreated hand on to
// R, U and k0, whose base versions call the real ones. l_3 is the arguments Bundle.
package h.n.c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class m_2 extends Fragment {
    public Bundle l_3;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        l_3 = args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        l_3 = getArguments();
        R(savedInstanceState);
    }

    public void R(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return U(inflater, container, savedInstanceState);
    }

    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k0(view, savedInstanceState);
    }

    public void k0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public boolean H() {
        return isAdded();
    }

    public Context k() {
        return getContext();
    }

    public p_2 r0() {
        return (p_2) requireActivity();
    }

    public Context s0() {
        return requireContext();
    }

    public String F(int resId) {
        return getString(resId);
    }

    public b0 m() {
        return new b0(getChildFragmentManager());
    }

    public void x0(Bundle args) {
        setArguments(args);
    }

    public void F0(Intent intent) {
        startActivity(intent);
    }
}
