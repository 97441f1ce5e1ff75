/*
 * An empty class; its instances carry no values, only their type.
 */
package cn.telvobex.feparks.model.event;

public class Slot {

}
