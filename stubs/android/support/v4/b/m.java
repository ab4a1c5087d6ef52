// Stand-in for the support library's fragment, under the short name the app calls it by.
// It hands each call on to the platform's android.app.Fragment.
package android.support.v4.b;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** An activity started for a result has answered. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** The fragment is resumed. */
    public void q() {
    }

    /** The host activity. */
    public final FragmentActivity h() {
        return (FragmentActivity) getActivity();
    }

    /** The fragment manager of the fragments inside this one. */
    public final r k() {
        return new r(getChildFragmentManager());
    }

    public final Resources i() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        q();
    }
}
