/*
 * Maps a request to its file and stores an entry for a request.
 */
package n0

import j0.Request
import l0.Entry
import java.io.File

/** Where downloaded entries are kept, one file per request. */
interface FileStorage {
    fun getFile(request: Request): File?
    fun writeEntry(request: Request, entry: Entry)
}
