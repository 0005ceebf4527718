/*
 * Tests the notice pages. The list opened from the news card fetches the server's notices and
 * shows them in reply order. Its toasts differ for an empty list, an HTTP error and a failed
 * connection, and a reply that arrives after the list was left does no harm. The notification card
 * shows the configured notice.
 */
package com.welvario.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.notice.NoticeDetailFragment;
import app.notice.NoticeListFragment;

import com.welvario.reseller.ui.home.HomeFragment;

import org.junit.Test;

public class NoticeTest extends AppRun {

    @Test
    public void newsListsTheServersNoticesInOrder() throws Exception {
        MainActivity activity = startHome("1234567890");
        click(activity, R.id.News);
        NoticeListFragment list = (NoticeListFragment) page(activity);
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, list.progressBar.getVisibility());
        assertEquals("Nagad offers are updated.", list.notices.get(1).getNotice());
        // Measuring and laying out the RecyclerView by hand makes it create its rows, so the first
        // row's date can be read.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 480, 800);
        TextView date = list.recyclerView.getChildAt(0).findViewById(R.id.noticedate);
        assertEquals("16 Dec 2026", date.getText().toString());
    }

    @Test
    public void emptyErrorAndFailedListsToast() throws Exception {
        MainActivity activity = startHome("1234567890");
        answerAll(200, "[]");
        click(activity, R.id.News);
        waitForToast("No Notice Found");
        answerAll(500, "");
        // A fresh list page sends a new request, so each server state gets its own reply.
        activity.loadFragment(new NoticeListFragment());
        waitForToast("Request not success!");
        stopServer();
        activity.loadFragment(new NoticeListFragment());
        waitForToast("Something went wrong!");
    }

    @Test
    public void leavingTheListBeforeTheReplyIsSafe() throws Exception {
        MainActivity activity = startHome("1234567890");
        answerAll(200, "[]");
        activity.findViewById(R.id.News).performClick();
        // Running the transactions directly, without idling the looper, starts the list's request
        // and leaves the page before its reply is delivered.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.loadFragment(new HomeFragment());
        activity.getSupportFragmentManager().executePendingTransactions();
        Thread.sleep(500);
        // The sleep lets the reply arrive; idling then delivers it to the list that is no longer
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof HomeFragment);
    }

    @Test
    public void newNotificationShowsTheConfiguredNotice() throws Exception {
        MainActivity activity = startHome("1234567890");
        click(activity, R.id.newnotification_logo);
        NoticeDetailFragment detail = (NoticeDetailFragment) page(activity);
        assertEquals("16 Dec 2026", detail.dateText.getText().toString());
        assertEquals("Bkash cash-in is paused tonight from 12 AM to 2 AM.", detail.detailsText.getText().toString());
    }
}
