package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** Stand-in for PersistentCookieJar's in-memory cookie cache (not served). */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, each replacing one with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
