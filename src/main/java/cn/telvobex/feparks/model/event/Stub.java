/*
 * Declares an empty class; instances have no data to read.
 */
package cn.telvobex.feparks.model.event;

public class Stub {
}
