package com.baidu.mobstat;

/** Stand-in for Baidu Mobile Statistics' marker: an activity left out of auto-tracing. */
public interface IIgnoreAutoTrace {
}
