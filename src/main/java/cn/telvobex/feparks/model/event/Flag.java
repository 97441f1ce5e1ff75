/*
 * Declares no members; an instance carries meaning only through its type.
 */
package cn.telvobex.feparks.model.event;

public class Flag {
}
