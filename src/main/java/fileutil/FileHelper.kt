package fileutil

import java.io.File
import java.io.FileFilter

/**
 * Directory helpers for the downloaders: making sure a directory exists and listing its entries.
 */
object FileHelper {

    /** Creates [dir] and its parents when missing; true when it exists as a directory afterwards. */
    @JvmStatic
    fun ensureDir(dir: File): Boolean = dir.isDirectory || dir.mkdirs()

    /** As [ensureDir], for a path; an empty path is no directory. */
    @JvmStatic
    fun ensureDirByPath(path: String): Boolean = path.isNotEmpty() && ensureDir(File(path))

    /** The entries of [dir] that [filter] accepts; null when [dir] is no readable directory. */
    @JvmStatic
    fun listFilesWithFilter(dir: File, filter: FileFilter): List<File?>? = dir.listFiles(filter)?.toList()
}
