/*
 * Provides a constructor that builds a sorted map, a file-storage implementation that finds no
 * file and writes nothing, and some unrelated static helpers. The helpers cover exception chaining
 * for a suspend block, sealing a segment, a version check, a one-element list, and building styled
 * text. The helpers share no state. buildStyledText creates the root block, and appendStyledPart
 * can be called inside its init to add finished child blocks to that root.
 */
package com.google.gson.internal

import e8.TextBlock
import j0.Request
import l0.Entry
import n0.FileStorage
import app.dialog.AppConfig2
import kotlinx.coroutines.CoroutineScope
import y6.Segment
import java.io.File
import java.util.Collections
import java.util.TreeMap

class d : ObjectConstructor<Any>, FileStorage {
    constructor()

    override fun construct(): Any? {
        // TreeMap orders keys by their natural ordering, so keys put into the returned map must be
        // mutually Comparable or the put throws.
        val map: Map<Any, Any> = TreeMap()
        return map
    }

    override fun getFile(request: Request): File? {
        return null
    }

    override fun writeEntry(request: Request, entry: Entry) {
    }


    companion object {
        /** Runs [f]; whatever it throws gets [first] attached as a suppressed exception. */
        @JvmStatic
        suspend fun runAttachingSuppressed(
            thisRef: CoroutineScope,
            f: suspend (CoroutineScope, Throwable?) -> Unit,
            first: Throwable?
        ) {
            var t: Throwable
            try {
                f(thisRef, first)
                // Returning here means the suppression step runs only when f throws.
                return
            } catch (t2: Throwable) {
                t = t2
            }
            // The identity check stops an exception from being added to itself, which
            // Throwable.addSuppressed rejects with IllegalArgumentException.
            if (first !== null && first !== t) {
                t.addSuppressed(first)
            }
            throw t
        }



        /** Makes the segment read-only and returns the shared empty one when it holds nothing. */
        @JvmStatic
        fun toSharedSegment(segment: Segment): Segment {
            segment.compact()
            segment.shared = true
            // A segment whose count is 0 after compaction is replaced by Segment.EMPTY, so callers
            // must not expect the same instance back.
            return if (segment.count > 0) segment else Segment.EMPTY
        }

        /** Whether this is a review build (version "003" or "004"), which shows no earning texts. */
        @JvmStatic
        fun isTargetVersion(): Boolean {
            val version = AppConfig2.version
            // This is exact string equality; any other value, including null, gives false.
            return version == "003" || version == "004"
        }

        @JvmStatic
        fun singletonListOf(ipInfo: Any?): List<Any?> {
            return Collections.singletonList(ipInfo)
        }

        /** Builds a styled text: [init] adds its parts to the root block. */
        @JvmStatic
        fun buildStyledText(init: (TextBlock) -> Unit): TextBlock {
            val root = TextBlock(null)
            // init runs before build, so every part it appends ends up in the returned result.
            init(root)
            return root.build()
        }

        /** Builds a child block holding [text], styled by [init], and appends it to [parent]. */
        @JvmStatic
        fun appendStyledPart(parent: TextBlock, text: String, init: (TextBlock) -> Unit) {
            val block = TextBlock(parent)
            block.text = text
            init(block)
            // The child is built before it is appended, so the parent only ever receives finished
            // blocks.
            block.build()
            parent.append(block)
        }
    }
}
