/*
 * Handles the server's reply to the NID upload by writing to NidViewModel's LiveData. nidSaved
 * becomes true when the reply text reports success, and each branch resets dialogState to close
 * the progress dialog. Toasts use the application context, so they do not need the fragment.
 */
package app.nid;

import android.widget.Toast;

import app.reseller.core.data.model.DialogState;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NidUploadCallback implements Callback<ResponseBody> {

    public final NidViewModel viewModel;

    public NidUploadCallback(NidViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if(!response.isSuccessful()){
            // A non-2xx reply closes the progress dialog and toasts its status code.
            viewModel.dialogState.setValue(new DialogState(false));
            Toast.makeText(viewModel.getApplication().getApplicationContext(), "Server Problem : code "+response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // string() reads the whole body and can throw IOException; that case is routed to
            // onFailure below.
            String message = response.body().string();

            // Success is a case-sensitive substring match on the raw text even after a 2xx status:
            // a reply such as "Uploaded successfully" counts, while "Successfully uploaded" does
            // not.
            if(message.contains("successfully")){
                viewModel.nidSaved.setValue(true);
            }

            // nidSaved is set before the dialog is closed, so navigation starts first; the
            // server's message is toasted whatever it says.
            viewModel.dialogState.setValue(new DialogState(false));
                Toast.makeText(viewModel.getApplication().getApplicationContext(),message, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                // Reusing onFailure gives a body read error the same reset and generic toast as a
                // network failure.
                onFailure(call, e);
            }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        viewModel.dialogState.setValue(new DialogState(false));
        Toast.makeText(viewModel.getApplication().getApplicationContext(), "Some Thing went wrong!", Toast.LENGTH_SHORT).show();

    }
}
