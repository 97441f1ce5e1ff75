/*
 * Exposes a private boolean that nothing here assigns, so it stays false.
 */
package cn.telvobex.feparks.model.event;

public class FlagHolder {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

}
