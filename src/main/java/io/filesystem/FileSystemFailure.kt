/*
 * IOException base class whose message joins the file, an optional other file and an optional
 * reason.
 */
package io.filesystem

import java.io.File
import java.io.IOException

/**
 * 文件系统异常的基类。
 *
 */
open class FileSystemFailure(
    file: File,
    other: File?,
    reason: String?
) : IOException(buildMessage(file, other, reason)) {

    private companion object {

        /**
         * For /a, /b and "denied" this yields "/a -> /b: denied"; with both null it yields only
         * "/a".
         */
        private fun buildMessage(file: File, other: File?, reason: String?): String {
            val sb = StringBuilder(file.toString())
            if (other != null) sb.append(" -> ").append(other.toString())
            if (reason != null) sb.append(": ").append(reason)
            return sb.toString()
        }
    }
}
