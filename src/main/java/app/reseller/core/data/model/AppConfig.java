/*
 * Holds the configuration that MainActivity fetches before home is shown, and the rest of the app
 * reads it through the static instance. Gson fills the fields by their JSON names. Until
 * setInstance runs, getInstance returns an empty object whose strings are null and whose flag is
 * false.
 */
package app.reseller.core.data.model;

/**
 * The app configuration loaded from the server at start; the fields carry the names of the
 * server's JSON.
 */
public class AppConfig {

    /**
     * Replaced wholesale by setInstance after a successful config reply. A field absent from that
     * JSON stays null, so a reply holding only a version leaves the shopping link and every slide
     * null.
     */
    private static AppConfig instance = new AppConfig();

    private String app_version;
    private String app_runningnotice;
    private String noticetext;
    private String app_noticedate;
    private boolean istoshow;
    private String app_shoppinglink;
    private String app_slideone;
    private String app_slidetwo;
    private String app_slidethree;
    private String app_slidefour;
    private String app_slidefive;

    public static AppConfig getInstance() {
        return instance;
    }

    public static void setInstance(AppConfig appConfig) {
        instance = appConfig;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getApp_runningnotice() {
        return app_runningnotice;
    }

    public String getNoticetext() {
        return noticetext;
    }

    public String getApp_noticedate() {
        return app_noticedate;
    }

    public boolean isIstoshow() {
        return istoshow;
    }

    /**
     * This is the only setter, so the flag is the one value that can change after the config is
     * loaded.
     */
    public void setIstoshow(boolean istoshow) {
        this.istoshow = istoshow;
    }

    public String getApp_shoppinglink() {
        return app_shoppinglink;
    }

    public String getApp_slideone() {
        return app_slideone;
    }

    public String getApp_slidetwo() {
        return app_slidetwo;
    }

    public String getApp_slidethree() {
        return app_slidethree;
    }

    public String getApp_slidefour() {
        return app_slidefour;
    }

    public String getApp_slidefive() {
        return app_slidefive;
    }
}
