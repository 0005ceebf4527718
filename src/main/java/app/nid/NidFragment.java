/*
 * Collects two cropped photos and an NID number, then uploads them as one multipart request.
 * Tapping either image opens the cropper, and isFrontSelected records which side was tapped so
 * onActivityResult knows which ImageView and Uri to fill. Submit checks that both Uris and the
 * number are present and that the number has an accepted length. It then shows the progress dialog
 * and enqueues the upload with a NidUploadCallback. That callback reports back only through the
 * view model's LiveData, which the two observers registered in onCreateView turn into dialogs,
 * toasts and navigation.
 */
package app.nid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.reseller.core.data.model.RequestManager;

import com.welvario.reseller.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NidFragment extends Fragment implements View.OnClickListener {

    public View rootView ;
    public NidViewModel viewModel;

    public ImageView frontImage,backImage;
    public Button submitButton;


    /**
     * Set just before each crop launch and read when the result returns, so it must not change
     * between the two.
     */
    public boolean isFrontSelected = true;
    /**
     * Both Uris stay null until a crop succeeds for that side; submit refuses to run while either
     * is null.
     */
    public Uri frontImageUri;
    public Uri backImageUri = null;
    public EditText nidNumberInput;
    /**
     * Shared with DialogStateObserver, which shows and dismisses this same instance; submit also
     * shows it directly before the upload.
     */
    public ProgressDialog progressDialog;



    public NidFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 203: crop activity request code, 204: crop error result code
        if (requestCode == 203) {
            // Read before resultCode is checked, but used only on the success branch.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // Example: tapping the back image sets isFrontSelected false, so the cropped Uri
                // lands in backImage and backImageUri.
                if(isFrontSelected){
                    frontImage.setImageURI(resultUri);
                    frontImageUri = resultUri;
                }else{
                    backImage.setImageURI(resultUri);
                    backImageUri = resultUri;
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A cancelled crop matches neither branch, so nothing is shown and the earlier
                // image stays.
                Toast.makeText(requireActivity(), "Image crop error!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nid_fragment, container, false);
        // Scoped to this fragment, so the same view model and its LiveData outlive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(NidViewModel.class);
        progressDialog = new ProgressDialog(requireActivity());
        frontImage = rootView.findViewById(R.id.nidfronpageImage);
        backImage = rootView.findViewById(R.id.nidsecondpageimage);
        nidNumberInput = rootView.findViewById(R.id.nidNumberEdittext);
        submitButton = rootView.findViewById(R.id.submitbutton_nid);

        TextView min_age_textview = rootView.findViewById(R.id.secondpagetext);

        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the observers do not touch views that are gone.
        viewModel.dialogState.observe(getViewLifecycleOwner(),new DialogStateObserver(this));
        viewModel.nidSaved.observe(getViewLifecycleOwner(),new NidSavedObserver(this));

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nidfronpageImage:
                isFrontSelected = true;
                startActivityForResult(CropImage.activity().getIntent(requireContext()),203);
                break;
            case R.id.nidsecondpageimage:
                isFrontSelected = false;
                startActivityForResult(CropImage.activity().getIntent(requireContext()),203);
                break;
            case R.id.submitbutton_nid:

                // A missing side or an empty number stops here with a toast, and no request is
                // made.
                if(frontImageUri == null || backImageUri == null || nidNumberInput.getText().toString().equals("")){
                    Toast.makeText(requireActivity(), "Please Isert all Images and NID number", Toast.LENGTH_SHORT).show();
                }else{
                    int len = nidNumberInput.getText().toString().length();

                    // Only lengths 10, 13 or 17 are sent; for example a 12-character entry falls
                    // to the error toast below. Length counts every character, including spaces.
                    if(len==10 || len==13 || len==17){

                        // The dialog is opened directly here, and NidUploadCallback closes it
                        // later by posting DialogState(false).
                        progressDialog.setTitle("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");
                        progressDialog.setMessage("\u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7...");
                        progressDialog.show();

                        String nidNumber = nidNumberInput.getText().toString();
                        if(frontImageUri==null && backImageUri!=null){
                            Toast.makeText(viewModel.getApplication().getApplicationContext(), "Image File Not found!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Each File is built from the crop result Uri's path, so the upload reads
                        // the cropped image file.
                        File frontFile = new File(frontImageUri.getPath());
                        File backFile = new File(backImageUri.getPath());

                        // Username and password come from the UserSession singleton held by the
                        // view model and travel as form fields next to the number.
                        RequestBody usernamebody = RequestBody.create(MediaType.parse("multipart/form-data"), viewModel.repository.getUsername());
                        RequestBody passwordbody = RequestBody.create(MediaType.parse("multipart/form-data"), viewModel.repository.getPassword());
                        RequestBody nidbody = RequestBody.create(MediaType.parse("multipart/form-data"), nidNumber);
                        RequestBody frontbody = RequestBody.create(MediaType.parse("multipart/form-data"), frontFile);
                        // The images go under separate part names, fileToUpload for the front and
                        // fileToUpload2 for the back, each keeping its file's own name.
                        MultipartBody.Part frontImagePart = MultipartBody.Part.createFormData("fileToUpload",frontFile.getName(), frontbody);

                        RequestBody backbody = RequestBody.create(MediaType.parse("multipart/form-data"), backFile);
                        MultipartBody.Part backImagePart = MultipartBody.Part.createFormData("fileToUpload2",backFile.getName(), backbody);

                        // The request runs asynchronously; Retrofit delivers the callback on the
                        // main thread, which its LiveData setValue calls need.
                        RequestManager.getMyinstance().getService().uploadNid(frontImagePart,backImagePart,nidbody,usernamebody,passwordbody).enqueue(new NidUploadCallback(viewModel));

                    }else{
                        // A wrong length keeps the entered text and both images, so the user can
                        // correct the number and submit again.
                        Toast.makeText(requireActivity(), "\u09ad\u09c1\u09b2 \u09aa\u09b0\u09bf\u099a\u09df \u09aa\u09a4\u09cd\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
