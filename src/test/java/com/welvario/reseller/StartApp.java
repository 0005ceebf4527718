/*
 * Starts MainActivity through AppRun's start with the nid system property (default "0") and waits
 * until the shown page is the HomeFragment. It then prints the fragment's running notice, its
 * cards' labels, the slider's slide count and each shown dialog's title and message. Last, it
 * renders the whole window into a PNG; NATIVE graphics mode makes Robolectric draw real pixels.
 */
package com.welvario.reseller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welvario.reseller.ui.home.HomeFragment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the server stand-in and MainActivity with the sample account. Prints what the home
 * screen shows and draws it to target/home.png. Run it with: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppRun {

    @Test
    public void start() throws Exception {
        // Pass -Dnid=<value> on the command line to start with another value.
        MainActivity activity = start(System.getProperty("nid", "0"));
        waitFor(() -> page(activity) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) page(activity);
        System.out.println("Running notice: " + home.runningText.getText());
        StringBuilder cards = new StringBuilder("Cards:");
        // getTouchables gathers touchable views anywhere below rootView, so a card is listed only
        // if it is visible and touchable.
        for (View card : home.rootView.getTouchables()) {
            if (card instanceof CardView) {
                // Assumes each card's first child is a TextView; any other first child throws
                // ClassCastException.
                cards.append(" [").append(((TextView) ((CardView) card).getChildAt(0)).getText()).append(']');
            }
        }
        System.out.println(cards);
        System.out.println("Slides: " + home.imageSlider.getSliderAdapter().getCount());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The cast assumes every shown dialog is an AlertDialog.
            ShadowAlertDialog shown = Shadows.shadowOf((AlertDialog) dialog);
            System.out.println("Dialog: " + shown.getTitle() + " / " + shown.getMessage());
        }
        // Drawing waits for the first slide's image so the picture includes it; the cast assumes
        // the slider's first child is an ImageView.
        waitFor(() -> ((ImageView) home.imageSlider.getChildAt(0)).getDrawable() != null);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws; the stream is closed
        // even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/home.png");
    }
}
