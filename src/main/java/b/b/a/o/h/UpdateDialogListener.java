package b.b.a.o.h;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvario.reseller.ui.home.HomeFragment;

/**
 * Opens the app's page in the store.
 */
public class UpdateDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment homeFragment;

    public UpdateDialogListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is clicked.
        String packageName = homeFragment.requireActivity().getPackageName();
        homeFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
