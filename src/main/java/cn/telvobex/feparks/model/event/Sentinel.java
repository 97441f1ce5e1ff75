/*
 * Declares no state or behaviour; an instance stands only for its type.
 */
package cn.telvobex.feparks.model.event;

public class Sentinel {
}
