/*
 * Empty class with no fields; instances hold no data at all.
 */
package cn.telvobex.feparks.model.event;

public class Marker {

}
