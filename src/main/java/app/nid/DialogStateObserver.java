/*
 * Turns each DialogState posted to the NID view model into UI on the owning NidFragment: a short
 * toast, the fragment's shared progress dialog, or closing that dialog.
 */
package app.nid;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.reseller.core.data.model.DialogState;

public class DialogStateObserver implements Observer<DialogState> {

    public final NidFragment nidFragment;

    public DialogStateObserver(NidFragment nidFragment) {
        this.nidFragment = nidFragment;
    }

    @Override
    public void onChanged(DialogState dialogState) {
        // A null value does nothing, so the observer ignores the LiveData before anything is
        // posted.
        if (dialogState != null) {
            if (dialogState.isToShow()) {
                if(dialogState.isToast()){
                    Toast.makeText(nidFragment.requireActivity(),dialogState.getMsg(), Toast.LENGTH_SHORT).show();
                    // Posts DialogState(false), the same value the upload callback uses to close
                    // the dialog, so a re-observing view is not handed the toast again.
                    nidFragment.viewModel.dialogState.setValue(new DialogState(false));
                }else{
                    nidFragment.progressDialog.setTitle(dialogState.getTitle());
                    nidFragment.progressDialog.setMessage(dialogState.getMsg());
                    nidFragment.progressDialog.show();
                }

            } else {
                // Dismiss only runs when the dialog is open, so a hidden state with no dialog
                // showing is harmless.
                if(nidFragment.progressDialog.isShowing())
                nidFragment.progressDialog.dismiss();
            }
        }
    }
}
