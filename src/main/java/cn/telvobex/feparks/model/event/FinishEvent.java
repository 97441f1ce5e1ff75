package cn.telvobex.feparks.model.event;

import java.io.Serializable;

/** The event its callers pass around, with the fields they read and set. */
public class FinishEvent implements Serializable {
}
