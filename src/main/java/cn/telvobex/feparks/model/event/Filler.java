/*
 * Empty class with no state; only its type distinguishes an instance.
 */
package cn.telvobex.feparks.model.event;

public class Filler {
}
