package app.util4;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter which accepts all files
 */
public final class AcceptAllFilter
    implements FileFilter
{
    /**
     * Every file passes, directories and hidden files included.
     */
    @Override public final boolean accept(File f) {
        return true;
    }
}
