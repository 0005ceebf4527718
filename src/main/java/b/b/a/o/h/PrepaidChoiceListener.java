/*
 * Maps a chosen prepaid entry to its page. Only the exact text "Buy Prepaid Card" opens the
 * purchase page; any other entry opens the card history.
 */
package b.b.a.o.h;

import androidx.fragment.app.Fragment;

import com.welvario.reseller.ui.home.HomeFragment;

import java.util.List;

/**
 * Opens the prepaid card page chosen from the list.
 */
public class PrepaidChoiceListener extends ChoiceListener {

    public PrepaidChoiceListener(HomeFragment homeFragment, List<String> options) {
        super(homeFragment, options);
    }

    @Override
    public Fragment pageFor(String entry) {
        return entry.equals("Buy Prepaid Card") ? new BuyPrepaidCardFragment() : new PrepaidCardHistoryFragment();
    }
}
