/*
 * Base for the home screen's list listeners. onClick turns the tapped index into its entry text,
 * and the home screen's navigator loads the page that the subclass's pageFor picks for that text.
 */
package b.b.a.o.h;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.welvario.reseller.ui.home.HomeFragment;

import java.util.List;

/**
 * Opens the page of the entry chosen from the list the dialog shows.
 */
public abstract class ChoiceListener implements DialogInterface.OnClickListener {

    public final HomeFragment homeFragment;
    public final List<String> entries;

    public ChoiceListener(HomeFragment homeFragment, List<String> entries) {
        this.homeFragment = homeFragment;
        this.entries = entries;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index must point into entries, so this list must be the same one the dialog showed;
        // an index out of range throws.
        homeFragment.navigator.loadFragment(pageFor(entries.get(which)));
    }

    public abstract Fragment pageFor(String entry);
}
