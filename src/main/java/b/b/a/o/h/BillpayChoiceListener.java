/*
 * Maps a chosen billpay entry to its page. Only the exact text "New Billpay" opens the new billpay
 * page; every other entry opens the billpay history.
 */
package b.b.a.o.h;

import androidx.fragment.app.Fragment;

import com.welvario.reseller.ui.home.HomeFragment;

import java.util.List;

/**
 * Opens the billpay page chosen from the list.
 */
public class BillpayChoiceListener extends ChoiceListener {

    public BillpayChoiceListener(HomeFragment homeFragment, List<String> options) {
        super(homeFragment, options);
    }

    @Override
    public Fragment pageFor(String entry) {
        return entry.equals("New Billpay") ? new NewBillpayFragment() : new BillpayHistoryFragment();
    }
}
