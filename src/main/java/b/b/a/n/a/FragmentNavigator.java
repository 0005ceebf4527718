/*
 * Lets a page ask its host to swap the page in view.
 */
package b.b.a.n.a;

import androidx.fragment.app.Fragment;

/**
 * Shows a page in the main screen's container.
 */
public interface FragmentNavigator {

    void loadFragment(Fragment fragment);
}
