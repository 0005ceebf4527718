/*
 * One item of the notices list; Gson fills its date and text from the reply JSON.
 */
package app.reseller.core.data.model;

/**
 * One notice of the server's notice list.
 */
public class Notice {

    private String date;
    private String notice;

    public String getDate() {
        return date;
    }

    public String getNotice() {
        return notice;
    }
}
