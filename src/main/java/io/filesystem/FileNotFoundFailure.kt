/*
 * FileSystemFailure subtype with the same constructor arguments and message format.
 */
package io.filesystem

import java.io.File

class FileNotFoundFailure(
    file: File,
    other: File?,
    reason: String?
) : FileSystemFailure(file, other, reason)
