/*
 * Describes a dialog request. Whether anything is to be shown is fixed at construction. The toast
 * flag, title and message have getters only and start as false and null.
 */
package app.reseller.core.data.model;

/**
 * What the screen's dialog should show: nothing, a toast or the progress dialog.
 */
public class DialogState {

    private final boolean toShow;
    private boolean toast;
    private String title;
    private String msg;

    public DialogState(boolean toShow) {
        this.toShow = toShow;
    }

    public boolean isToShow() {
        return toShow;
    }

    public boolean isToast() {
        return toast;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
