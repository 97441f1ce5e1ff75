/*
 * Emptiness checks for collections that accept null; a null collection counts as empty, so
 * isNotEmpty(null) is false.
 */
package cn.telvobex.support.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * 判断集合是否为空
     */
    public static <E> boolean isEmpty(Collection<E> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 判断集合是否不为空
     */
    public static <E> boolean isNotEmpty(Collection<E> collection) {
        return !(collection == null || collection.size() <= 0);
    }
}
