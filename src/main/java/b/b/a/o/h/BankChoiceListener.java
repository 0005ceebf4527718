/*
 * Maps a chosen banking entry to its page. Only the exact text "New Bank Request" opens the
 * request page; every other entry opens the bank history.
 */
package b.b.a.o.h;

import androidx.fragment.app.Fragment;

import com.welvario.reseller.ui.home.HomeFragment;

import java.util.List;

/**
 * Opens the banking page chosen from the list.
 */
public class BankChoiceListener extends ChoiceListener {

    public BankChoiceListener(HomeFragment homeFragment, List<String> options) {
        super(homeFragment, options);
    }

    @Override
    public Fragment pageFor(String entry) {
        return entry.equals("New Bank Request") ? new NewBankRequestFragment() : new BankHistoryFragment();
    }
}
