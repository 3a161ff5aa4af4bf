/*
 * Accepts every entry, so listing through it returns the whole directory.
 */
package fileutil

import java.io.File
import java.io.FileFilter

/**
 * Lets every entry of a directory through, files and subdirectories alike; the caller picks what
 * to act on.
 */
class FileListFilter : FileFilter {
    override fun accept(file: File): Boolean = true
}
