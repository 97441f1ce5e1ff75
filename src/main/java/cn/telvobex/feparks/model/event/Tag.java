/*
 * Has no fields or methods; an instance carries only its type.
 */
package cn.telvobex.feparks.model.event;

public class Tag {
}
