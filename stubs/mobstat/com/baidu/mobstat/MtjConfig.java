package com.baidu.mobstat;

/** Stand-in for Baidu Mobile Statistics' config (not served): the feed-track strategy. */
public class MtjConfig {
    public enum FeedTrackStrategy {
        TRACK_ALL
    }
}
