package com.jzxiang.pickerview.d;

/**
 * Stand-in for the jzxiang picker view (com.jzxiang.pickerview, not served), obfuscated name the
 * app uses: told the picked time (OnDateSetListener).
 */
public interface a_2 {
    void a(com.jzxiang.pickerview.a_2 picker, long millis);
}
