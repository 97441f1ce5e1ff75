/*
 * Has no fields or methods, so instances differ only by identity.
 */
package cn.telvobex.feparks.model.event;

public class Dummy {
}
