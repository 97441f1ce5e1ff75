/*
 * Carries one string key given at construction, with no setter.
 */
package cn.telvobex.feparks.model.event;

public class KeyHolder {

    private String key;

    public KeyHolder(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
