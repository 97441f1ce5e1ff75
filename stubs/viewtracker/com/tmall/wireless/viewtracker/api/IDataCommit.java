package com.tmall.wireless.viewtracker.api;

/**
 * Stand-in for viewtracker's data-commit hook (Tmall view tracker, not served): what the app hands
 * to the tracker manager; the stand-in tracker never calls it.
 */
public interface IDataCommit {
}
