/*
 * Checks the home screen against different config replies. It tests which single startup dialog
 * appears for a given version, notice flag and NID, and which page or intent each card opens. It
 * also checks that list dialogs open the page of the tapped entry. Every test starts from
 * startHome, so the config is loaded and home is in the container.
 */
package com.welvario.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import app.reseller.core.data.model.RequestManager;
import b.b.a.n.b.PageFragment;
import b.b.a.o.h.BuyPrepaidCardFragment;
import b.b.a.o.h.OfferFragment;
import b.b.a.o.h.BillpayHistoryFragment;
import b.b.a.o.n.FlexiloadFragment;

import com.welvario.reseller.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppRun {

    @Test
    public void otherVersionAsksForUpdateOnly() throws Exception {
        // A config with version 0.9 and an active notice, on an unverified account, still shows
        // only the update dialog.
        answerAll(200, "{\"app_version\":\"0.9\",\"noticetext\":\"Notice\",\"istoshow\":true}");
        MainActivity activity = startHome("0");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("UPDATE NEEDED!!", shadowOf(dialog).getTitle());
        // The positive button opens the store listing; the negative one finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.welvario.reseller", store.getDataString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noticeShowsOnceAndVerifiedAccountIsNotPrompted() throws Exception {
        // With a verified NID and the default config, only the notice dialog shows, and loading
        // home again adds no dialog.
        MainActivity activity = startHome("1234567890");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("NOTICE !!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        activity.loadFragment(new HomeFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void walletCardOpensFlexiloadWithItsRequestId() throws Exception {
        MainActivity activity = startHome("1234567890");
        // The card stores request id 2 in RequestManager before FlexiloadFragment opens, and the
        // page reads the id from there.
        click(activity, R.id.Bkash);
        assertTrue(page(activity) instanceof FlexiloadFragment);
        assertEquals(2, RequestManager.getMyinstance().getRequestId());
    }

    @Test
    public void shoppingOpensTheLinkOrToastsWithoutOne() throws Exception {
        MainActivity activity = startHome("1234567890");
        click(activity, R.id.Shopping);
        // The default config carries a shopping link, which opens as a view intent.
        assertEquals("https://shop.example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.Sms);
        assertEquals("SMS Module Not Activated", ShadowToast.getTextOfLatestToast());
        // A config holding only a version leaves the link null, so a newly started activity shows
        // a toast instead.
        answerAll(200, "{\"app_version\":\"1.0\"}");
        click(startHome("1234567890"), R.id.Shopping);
        assertEquals("no shoping site added!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenEntryOpensItsPage() throws Exception {
        MainActivity activity = startHome("1234567890");
        // Entry 3 of the operator list opens an offer page titled with that entry.
        assertEquals("Offer: Robi", choose(activity, R.id.Offer_logo, 3, OfferFragment.class).getTitle());
        choose(activity, R.id.BIllpay, 1, BillpayHistoryFragment.class);
        choose(activity, R.id.PrepaidCard, 0, BuyPrepaidCardFragment.class);
    }

    private static PageFragment choose(MainActivity activity, int card, int entry, Class<?> page) {
        // Home is reloaded first, so each choice starts from the home cards whatever page the
        // previous choice opened.
        activity.loadFragment(new HomeFragment());
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, card);
        // Clicking the item runs the ChoiceListener, and idling commits the page that it loaded.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, page(activity).getClass());
        return (PageFragment) page(activity);
    }
}
