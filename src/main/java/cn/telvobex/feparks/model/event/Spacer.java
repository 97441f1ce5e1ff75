/*
 * Contains no members, so an instance conveys only which class it is.
 */
package cn.telvobex.feparks.model.event;

public class Spacer {
}
