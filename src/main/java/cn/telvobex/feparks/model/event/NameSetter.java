/*
 * Holds a name set through setName; the class offers no way to read it.
 */
package cn.telvobex.feparks.model.event;

public class NameSetter {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
