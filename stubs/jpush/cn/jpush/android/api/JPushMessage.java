package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush's tag/alias operation result (not served). */
public class JPushMessage {
    private Set<String> tags;
    private String alias;

    public Set<String> getTags() {
        return tags;
    }

    public String getAlias() {
        return alias;
    }
}
