/*
 * An empty class; an instance conveys nothing except its own type.
 */
package cn.telvobex.feparks.model.event;

public class Divider {
}
