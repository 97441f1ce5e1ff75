/*
 * Process-wide singleton key-value store backed by a static HashMap; get casts the stored value to
 * whatever type the caller expects.
 */
package cn.telvobex.support.utils;

import java.util.HashMap;

/**
 * <p>存储全局的数据 </p>
 *
 */

public class GlobalStore {

    private static class InstanceHolder {
        private static final GlobalStore INSTANCE = new GlobalStore();
    }

    private static final HashMap<Object, Object> cache = new HashMap<>();

    public static GlobalStore getInstance() {
        return GlobalStore.InstanceHolder.INSTANCE;
    }
    private GlobalStore() {
    }

    @SuppressWarnings("unchecked")
    final public <T> T get(Object key) {
        // An absent key and a null value both come back as Integer 0, so callers cannot tell the
        // two apart.
        return (cache.get(key) == null)?(T)Integer.valueOf(0):(T)cache.get(key);
    }

    final public void put(String key, Object value) {
        if(cache.containsKey(key)){
            cache.remove(key);
        }
        cache.put(key,value);
    }

}
