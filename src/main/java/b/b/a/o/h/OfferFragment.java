/*
 * Page for one operator's offers, with a title that names the operator; it must be built with
 * newInstance.
 */
package b.b.a.o.h;

import android.os.Bundle;

import b.b.a.n.b.PageFragment;

/**
 * The offers of the operator it is opened for.
 */
public class OfferFragment extends PageFragment {

    public static OfferFragment newInstance(String operator) {
        OfferFragment fragment = new OfferFragment();
        Bundle arguments = new Bundle();
        arguments.putString("operator", operator);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getTitle() {
        // requireArguments throws for an instance made with the plain constructor. For operator
        // "X" the title reads "Offer: X".
        return "Offer: " + requireArguments().getString("operator");
    }
}
