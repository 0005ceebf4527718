/*
 * Holds the one signed-in account for the whole process. MainActivity fills it from the launch
 * intent, and the values stay until a setter replaces them.
 */
package app.reseller.core.data.model;

/**
 * The signed-in account. Its NID is "0" until the account is verified.
 */
public class UserSession {

    private static final UserSession instance = new UserSession();

    private String username;
    private String password;
    /**
     * "0" marks an unverified account, and it is also used when the launch intent carries no NID.
     */
    private String nid = "0";

    public static UserSession getInstance() {
        return instance;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }
}
