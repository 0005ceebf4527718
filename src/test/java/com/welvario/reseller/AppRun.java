/*
 * Base class for the app tests. Before each test it clears the server's uploads folder and starts
 * a StandInServer on PORT; after each test it stops whichever server is running. Tests launch
 * MainActivity with a fixed demo account and a chosen NID. They drive the app by clicking views
 * and idling the main looper, because Retrofit posts its replies there. answerAll swaps in a
 * fixed-reply server in the middle of a test, and stopServer makes later calls fail to connect.
 */
package com.welvario.reseller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.reseller.server.StandInServer;

import com.sun.net.httpserver.HttpServer;
import com.welvario.reseller.ui.home.HomeFragment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the server stand-in on this machine and starts MainActivity under Robolectric with the
 * sample account, as sign-in would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    public static final int PORT = 8086;
    public StandInServer server;
    public HttpServer fixedServer;

    @Before
    public void startServer() throws Exception {
        // Removing the uploads folder first lets a test prove that nothing was stored by checking
        // that the folder does not exist.
        deleteTree(StandInServer.UPLOADS);
        server = new StandInServer(PORT);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        if (fixedServer != null) {
            fixedServer.stop(0);
            fixedServer = null;
        }
    }

    /** Replaces the stand-in with a server that gives every call the same answer. */
    public void answerAll(int code, String body) throws Exception {
        // The old server must release the port before the fixed one can bind to it.
        stopServer();
        fixedServer = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        fixedServer.createContext("/", exchange -> {
            // A length of -1 tells HttpServer that no body follows, so an empty body gives a bare
            // status such as 500.
            exchange.sendResponseHeaders(code, body.isEmpty() ? -1 : body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        fixedServer.start();
    }

    public static MainActivity start(String nid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("username", "demo").putExtra("password", "demo123").putExtra("nid", nid);
        // setup takes the activity through create, start and resume, so the config request is
        // already enqueued when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Starts the app and waits for the home screen. */
    public static MainActivity startHome(String nid) throws InterruptedException {
        MainActivity activity = start(nid);
        waitFor(() -> page(activity) instanceof HomeFragment);
        return activity;
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the main thread run until the condition holds, as replies arrive from the server. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds and fails with the latest toast, which shows where the app
        // stopped.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; latest toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Sleeping gives the reply time to arrive on Retrofit's network thread; idling then
            // runs the callback that was posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
    }

    public static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the fragment transaction that the click committed, so page() sees the new
        // page at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        // Children are deleted first because File.delete does not remove a directory that still
        // has entries. listFiles returns null for a plain file or a missing path.
        file.delete();
    }
}
