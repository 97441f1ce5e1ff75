/*
 * Bundles a user name, a password and an isNew text value into one object that callers construct
 * and can later change through setters.
 */
package cn.telvobex.feparks.function.login.event;

public final class AutoSuccessEvent {
    private String isNew;
    private String userName;
    private String password;

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    /**
     * isNew holds text rather than a boolean, so callers interpret the returned string themselves.
     */
    public final String isNew() {
        return this.isNew;
    }

    public final void setNew(String isNew) {
        this.isNew = isNew;
    }

    public AutoSuccessEvent(String userName, String password, String isNew) {
        this.userName = userName;
        this.password = password;
        this.isNew = isNew;
    }
}
