/*
 * Reacts to the value posted to nidSaved. On true it stores the entered number in the session, and
 * on any non-null value it replaces the current page with HomeFragment.
 */
package app.nid;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.reseller.core.data.model.UserSession;

import com.welvario.reseller.R;
import com.welvario.reseller.ui.home.HomeFragment;

public class NidSavedObserver implements Observer<Boolean> {

    public final NidFragment nidFragment;

    @Override
    public void onChanged(Boolean isSaved) {
        if (isSaved != null) {
            // The number is read from the input field at this moment, not from what was sent.
            if(isSaved)
            UserSession.getInstance().setNid(nidFragment.nidNumberInput.getText().toString());


            FragmentManager sfm = nidFragment.requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = sfm.beginTransaction();
            fragmentTransaction.replace(R.id.Fragment_container, new HomeFragment());
            // No back stack entry is added, so pressing back does not return to this form.
            fragmentTransaction.commit();

        }
    }

    public NidSavedObserver(NidFragment nidFragment) {
        this.nidFragment = nidFragment;
    }
}
