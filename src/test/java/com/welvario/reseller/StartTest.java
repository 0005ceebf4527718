/*
 * Two Robolectric tests built on AppRun's helpers. The first opens the home screen and checks that
 * the activity is the request manager's callback, that the running notice and slide URLs match the
 * configuration, and that the slider advances. The second checks the toasts for a 500 answer and
 * for a stopped server.
 */
package com.welvario.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.reseller.core.data.model.RequestManager;

import com.welvario.reseller.ui.home.HomeFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppRun {

    @Test
    public void homeScreenIsFilledFromServerConfiguration() throws Exception {
        MainActivity activity = startHome("0");
        HomeFragment home = (HomeFragment) page(activity);
        assertSame(activity, RequestManager.getMyinstance().getMyinterface());
        assertEquals("Welcome! Recharge and bill payment are open around the clock.", home.runningText.getText().toString());
        // The configuration's third slide is null and skipped.
        assertEquals(Arrays.asList("http://localhost:8086/slides/one.png", "http://localhost:8086/slides/two.png",
                "http://localhost:8086/slides/four.png"), home.imageUrls);
        assertEquals(0, home.imageSlider.getCurrentPagePosition());
        // Position 1 after seven seconds means exactly one step fired, so the scroll time lies
        // above 3.5 and at most 7 seconds.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(1, home.imageSlider.getCurrentPagePosition());
    }

    @Test
    public void failedConfigurationLoadToasts() throws Exception {
        answerAll(500, "");
        MainActivity activity = start("0");
        waitForToast("Server Problem : code 500");
        stopServer();
        // With the server stopped, the request gets no HTTP status at all, which is why the
        // expected toast differs.
        start("0");
        waitForToast("Some Thing went wrong!");
        // page is still null, because the failed load never put a page into the first activity.
        assertNull(page(activity));
    }
}
