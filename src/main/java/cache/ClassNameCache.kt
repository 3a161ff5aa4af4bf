/*
 * Caches JVM class names per KClass in a process-wide concurrent map.
 */
package cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {
    val cache = ConcurrentHashMap<KClass<*>, String>()

    /** 返回类的 JVM 名称，首次查询后缓存 */
    fun getName(kClass: KClass<*>): String {
        var name = cache[kClass]
        if (name == null) {
            // On a miss, the name comes from the Java class, e.g. a nested class gives
            // a.Outer$Inner.
            name = kClass.java.name
            cache[kClass] = name
        }
        return name
    }
}
