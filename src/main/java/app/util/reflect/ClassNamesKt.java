/*
 * Returns a class name for each b_2 key by calling getName on a.a_2.q's result once and caching
 * the string in a shared concurrent map.
 */
package app.util.reflect;

import f5.j_2;

import java.util.concurrent.ConcurrentHashMap;

import app.store.b_2;

public abstract class ClassNamesKt {
    public static final ConcurrentHashMap<b_2, String> nameCache = new ConcurrentHashMap<>();

    public static final String getJavaClassName(b_2 classRef) {
        j_2.e(classRef, "<this>");
        ConcurrentHashMap<b_2, String> nameCache2 = nameCache;
        String str = nameCache2.get(classRef);
        // The get and the put are separate steps, so two threads missing at once may both compute
        // the name, and the later put wins.
        if (str == null) {
            str = a.a_2.q(classRef).getName();
            nameCache2.put(classRef, str);
        }
        return str;
    }
}
