/*
 * Dialog button handler that replaces the home screen with a new NidFragment through the home
 * screen's navigator. NidTest reaches the NID page through the prompt's negative button.
 */
package b.b.a.o.h;

import android.content.DialogInterface;

import app.nid.NidFragment;

import com.welvario.reseller.ui.home.HomeFragment;

/**
 * Opens the NID verification page.
 */
public class NidDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment homeFragment;

    public NidDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        homeFragment.navigator.loadFragment(new NidFragment());
    }
}
