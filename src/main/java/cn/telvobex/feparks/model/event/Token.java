/*
 * An empty class whose instances hold no state beyond their type.
 */
package cn.telvobex.feparks.model.event;

public class Token {

}
