/*
 * Dialog button handler that ends the app: finishAffinity finishes the host activity together with
 * every activity below it in its task.
 */
package b.b.a.o.h;

import android.content.DialogInterface;

import com.welvario.reseller.ui.home.HomeFragment;

/**
 * Closes the app.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment homeFragment;

    public ExitDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        homeFragment.requireActivity().finishAffinity();
    }
}
