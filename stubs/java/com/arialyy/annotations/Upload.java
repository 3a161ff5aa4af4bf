// Stand-in for the Aria downloader's Upload annotations (Aria is not served): marks the methods of a registered object that receive upload task events.
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Upload task events; an annotated method takes one UploadTask and is called on the main thread. */
public @interface Upload {

    /** About once a second while the task runs, with its progress and speed. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface onTaskRunning {
    }

    /** Once the whole file has been sent and the server accepted it. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface onTaskComplete {
    }

    /** Once the task has failed (no answer, an error status, a write error). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface onTaskFail {
    }
}
