package com.jzxiang.pickerview.data;

/**
 * Stand-in for the jzxiang picker view (com.jzxiang.pickerview, not served): what the picker picks.
 */
public enum Type {
    YEAR_MONTH
}
