/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package cn.telvobex.feparks.model.event;

public class Blank {
}
