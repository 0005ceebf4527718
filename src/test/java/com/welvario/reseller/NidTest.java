/*
 * Exercises the NID upload from the home prompt onward. Each test starts unverified, answers the
 * prompt to open NidFragment, feeds it images through faked crop results and submits a number.
 * Successful uploads are checked against the files the server writes under UPLOADS for the demo
 * account. Refused input, wrong credentials, HTTP errors and dropped connections are checked by
 * their toasts and by nothing being stored.
 */
package com.welvario.reseller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.nid.NidFragment;
import app.reseller.core.data.model.UserSession;
import app.reseller.server.StandInServer;

import com.theartofdev.edmodo.cropper.CropImage;
import com.welvario.reseller.ui.home.HomeFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics lets the image files given as crop results be decoded as real bitmaps.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NidTest extends AppRun {

    /**
     * Sample images from the server's data folder are used as the two ID sides, and the uploaded
     * copies must match them byte for byte.
     */
    private static final File FRONT = new File(StandInServer.DATA, "slides/one.png");
    private static final File BACK = new File(StandInServer.DATA, "slides/two.png");
    private MainActivity activity;
    private NidFragment nidPage;

    @Before
    public void openNidPageFromPrompt() throws Exception {
        activity = startHome("0");
        // On an unverified account the prompt is the first dialog shown, and its negative button
        // opens NidFragment.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("সতর্কতা!", shadowOf(prompt).getTitle());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nidPage = (NidFragment) page(activity);
    }

    private void crop(int image, int resultCode, File file) {
        click(activity, image);
        // Clicking the image starts the crop screen for a result. The test answers that same
        // request with the file's URI and the given result code.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file)));
        shadowOf(activity).receiveResult(request, resultCode, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String number) {
        nidPage.nidNumberInput.setText(number);
        click(activity, R.id.submitbutton_nid);
    }

    @Test
    public void croppedImagesAndNumberAreUploadedAndHomeShown() throws Exception {
        crop(R.id.nidfronpageImage, Activity.RESULT_OK, FRONT);
        crop(R.id.nidsecondpageimage, Activity.RESULT_OK, BACK);
        // Counted now, so the final check sees only the dialogs that the submit added.
        int dialogs = ShadowDialog.getShownDialogs().size();
        submit("1234567890");
        waitFor(() -> page(activity) instanceof HomeFragment);
        assertEquals("NID uploaded successfully", ShadowToast.getTextOfLatestToast());
        // A successful upload also stores the submitted number in UserSession, which marks the
        // account as verified.
        assertEquals("1234567890", UserSession.getInstance().getNid());
        File stored = new File(StandInServer.UPLOADS, "demo");
        // The server keeps each account's upload in a folder named after the username, here demo.
        assertEquals("1234567890", Files.readString(new File(stored, "nid.txt").toPath()));
        assertArrayEquals(Files.readAllBytes(FRONT.toPath()), Files.readAllBytes(new File(stored, "front.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(BACK.toPath()), Files.readAllBytes(new File(stored, "back.jpg").toPath()));
        // Only the progress dialog was added: home asks no more for the NID.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void missingInputOrWrongLengthToastsAndSendsNothing() throws Exception {
        // Submitting before any image is picked shows a toast and sends nothing.
        submit("1234567890");
        assertEquals("Please Isert all Images and NID number", ShadowToast.getTextOfLatestToast());
        crop(R.id.nidfronpageImage, Activity.RESULT_OK, FRONT);
        crop(R.id.nidsecondpageimage, Activity.RESULT_OK, BACK);
        // A 12-digit number is refused on the device with its own toast, even when both images are
        // set.
        submit("123456789012");
        assertEquals("\u09ad\u09c1\u09b2 \u09aa\u09b0\u09bf\u099a\u09df \u09aa\u09a4\u09cd\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0!", ShadowToast.getTextOfLatestToast());
        // The pause gives any stray upload time to reach the server before the test checks that no
        // uploads folder appeared.
        Thread.sleep(200);
        assertFalse(StandInServer.UPLOADS.exists());
        assertTrue(page(activity) instanceof NidFragment);
    }

    @Test
    public void rejectedOrFailedUploadToastsAndStays() throws Exception {
        crop(R.id.nidfronpageImage, Activity.RESULT_OK, FRONT);
        crop(R.id.nidsecondpageimage, Activity.RESULT_OK, BACK);
        // The server checks the credentials sent with the upload; a wrong password is refused and
        // nothing is stored.
        UserSession.getInstance().setPassword("wrong");
        submit("1234567890");
        waitForToast("Wrong username or password");
        assertFalse(StandInServer.UPLOADS.exists());
        answerAll(500, "");
        submit("1234567890");
        waitForToast("Server Problem : code 500");
        // The progress dialog is dismissed after an HTTP error, just as after a failed connection.
        assertFalse(nidPage.progressDialog.isShowing());
        stopServer();
        submit("1234567890");
        waitForToast("Some Thing went wrong!");
        assertFalse(nidPage.progressDialog.isShowing());
        assertTrue(page(activity) instanceof NidFragment);
        // After all three failures the page stays open and the NID is still "0".
        assertEquals("0", UserSession.getInstance().getNid());
    }

    @Test
    public void cropErrorToasts() {
        crop(R.id.nidfronpageImage, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, FRONT);
        assertEquals("Image crop error!", ShadowToast.getTextOfLatestToast());
        // A crop error leaves the front image unset.
        assertNull(nidPage.frontImageUri);
    }
}
