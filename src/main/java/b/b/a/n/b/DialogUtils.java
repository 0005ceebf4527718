/*
 * Wraps AlertDialog.Builder in one-call helpers that build the dialog and show it at once.
 */
package b.b.a.n.b;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * The app's plain dialogs: a message, and a list to choose from.
 */
public class DialogUtils {

    public static void msg(Context context, String message, String title) {
        // The OK button has a null listener, and pressing it still closes the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * The listener gets the position of the chosen entry in items.
     */
    public static void itemlist(Context context, String title, List<String> items, DialogInterface.OnClickListener listener) {
        // toArray keeps the list order, so the listener can use the index it gets directly on the
        // same list.
        new AlertDialog.Builder(context).setTitle(title).setItems(items.toArray(new String[0]), listener).show();
    }
}
