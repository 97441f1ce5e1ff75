/*
 * Carries one boolean, fixed at construction and read through isEnabled.
 */
package cn.telvobex.feparks.model.event;

public class BooleanFlag {

    private boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
