package b.b.a.o.n;

import app.reseller.core.data.model.RequestManager;
import b.b.a.n.b.PageFragment;

/**
 * The flexiload page for the request id set on RequestManager: 0 Flexiload, 2 Bkash, 3 Rocket,
 * 4 Nagad, 5 Mcash, 6 Ucash.
 */
public class FlexiloadFragment extends PageFragment {

    @Override
    public String getTitle() {
        // The id is read each time the title is built, so with id 2 set before the page opens the
        // title shows "Flexiload request 2".
        return "Flexiload request " + RequestManager.getMyinstance().getRequestId();
    }
}
