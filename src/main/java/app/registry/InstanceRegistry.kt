/*
 * Keeps instance factories in a map keyed by type, qualifier and scope, alongside ordered sets of
 * eager factories and tags, and identifies itself by a random UUID string made at construction.
 * Equality and hashing go by that id alone.
 */
package app.registry

import com.google.gson.internal.p_2
import factory.EagerFactory
import factory.InstanceFactory
import cache.ClassNameCache
import tag.TagEntry
import util.uuid.RandomHolder
import util.uuid.Uuid
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class InstanceRegistry(
    val lenient: Boolean
) {
    constructor() : this(false)

    val listeners: LinkedHashSet<EagerFactory<*>> = linkedSetOf()
    val instances: LinkedHashMap<String, InstanceFactory<*>> = linkedMapOf()
    val tags: LinkedHashSet<TagEntry> = linkedSetOf()
    val entries: ArrayList<Any?> = arrayListOf()
    val id: String

    init {
        val bytes = ByteArray(16)
        RandomHolder.random.nextBytes(bytes)
        // mark the random bytes as a version 4 UUID of the IETF variant
        bytes[6] = ((bytes[6].toInt() and 0x0f) or 0x40).toByte()
        bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
        val mostSignificant = p_2.b(bytes, 0)
        val leastSignificant = p_2.b(bytes, 8)
        id = (if (mostSignificant == 0L && leastSignificant == 0L) Uuid.NIL else Uuid(mostSignificant, leastSignificant)).toString()
    }

    fun register(entry: InstanceFactory<*>) {
        val options = entry.definition
        // Example key: type a.B with no qualifier, in a scope that prints as S, gives "a.B::S"; a
        // later factory with the same key replaces the earlier one.
        val n = "${ClassNameCache.fullName(options.type)}:${options.qualifier?.value ?: ""}:${options.scope}"
        instances[n] = entry

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstanceRegistry) return false
        // Two registries are equal only when their ids match, regardless of contents.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
