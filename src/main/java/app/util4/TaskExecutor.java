/*
 * Executor that hands every submitted Runnable to d.b, which decides where and when it runs.
 */
package app.util4;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 *  提供内部使用的执行器
  */

public final class TaskExecutor implements Executor {

    @Override
    public final void execute(@NonNull Runnable r) {
        com.didichuxing.doraemonkit.util.d.b(r);
    }
}
