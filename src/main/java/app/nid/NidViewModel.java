/*
 * Holds the NID page's shared state: two LiveData fields that the upload callback writes and the
 * fragment's observers read, plus the session singleton.
 */
package app.nid;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.reseller.core.data.model.DialogState;
import app.reseller.core.data.model.UserSession;

public class NidViewModel extends AndroidViewModel {

    public MutableLiveData<DialogState> dialogState = new MutableLiveData<>();
    public MutableLiveData<Boolean> nidSaved = new MutableLiveData<>();
    /**
     * Holds the UserSession singleton; the fragment reads the upload's username and password from
     * it.
     */
    public UserSession repository;

    public NidViewModel(Application application) {
        super(application);
        this.repository = UserSession.getInstance();
    }
}
