/*
 * Base page that renders only a padded text view holding its title; a subclass changes the text by
 * overriding getTitle.
 */
package b.b.a.n.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A page opened from the home screen; it shows its title.
 */
public class PageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(requireContext());
        titleView.setPadding(24, 24, 24, 24);
        titleView.setText(getTitle());
        return titleView;
    }

    public String getTitle() {
        // Removes every "Fragment" from the simple class name, so BankHistoryFragment shows
        // "BankHistory" and PageFragment itself shows "Page".
        return getClass().getSimpleName().replace("Fragment", "");
    }
}
