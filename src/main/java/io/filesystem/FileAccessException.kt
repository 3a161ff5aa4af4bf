/*
 * FileSystemFailure subtype whose message is built by the base class.
 */
package io.filesystem

import java.io.File

class FileAccessException(
    file: File,
    other: File?,
    reason: String?
) : FileSystemFailure(file, other, reason)
