package cn.telvobex.support.viewtracker.data;

/**
 * How TrackerService sends events: RELEASE queues them and sends batches, the debug modes send each
 * event at once.
 */
public enum TrackerMode {
    RELEASE, DEBUG_TRACK, DEBUG_ONLY
}
