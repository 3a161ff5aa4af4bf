/*
 * A process-wide cache of Gson instances by name.
 */
package json

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

/**
 * Gson instances shared by name, so one configured instance is built once and reused: callers
 * look up "delegateGson" first, then "defaultGson", and store what they build under the latter.
 */
object GsonRegistry {
    /**
     * A concurrent map, so threads can look up and store without a lock; it rejects null keys and
     * values.
     */
    val gsonCache: MutableMap<String, Gson> = ConcurrentHashMap()
}
