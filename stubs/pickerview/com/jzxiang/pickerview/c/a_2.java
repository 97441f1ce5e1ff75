package com.jzxiang.pickerview.c;

/**
 * Stand-in for the jzxiang picker view (com.jzxiang.pickerview, not served), obfuscated name the
 * app uses: what the picker picks (Type).
 */
public enum a_2 {
    YEAR_MONTH
}
