/*
 * Opens an offer page for the chosen operator and passes the entry text unchanged, so the page
 * title is "Offer: " followed by that text.
 */
package b.b.a.o.h;

import androidx.fragment.app.Fragment;

import com.welvario.reseller.ui.home.HomeFragment;

import java.util.List;

/**
 * Opens the operator's offer page chosen from the list.
 */
public class OperatorChoiceListener extends ChoiceListener {

    public OperatorChoiceListener(HomeFragment homeFragment, List<String> operators) {
        super(homeFragment, operators);
    }

    @Override
    public Fragment pageFor(String entry) {
        return OfferFragment.newInstance(entry);
    }
}
