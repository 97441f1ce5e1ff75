/*
 * Holds two strings, first and second, fixed at construction in that argument order and read by
 * getters.
 */
package cn.telvobex.feparks.model.event;

public class StringPair {
    private String first;
    private String second;


    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
