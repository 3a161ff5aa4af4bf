/*
 * Static helpers for running work. submitTask and runOnBackground share one lazily created
 * single-thread executor with an unbounded queue, so tasks run one at a time in arrival order.
 * postToMain queues work on the main looper's Handler.
 */
package gdt.adapter.async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 线程助手
public final class ThreadHelper {
    public static volatile ThreadPoolExecutor executor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Random random = new Random();

    // 提交任务到线程池
    public static <T extends Object> Future<T> submitTask(Callable<T> task) {
        if (executor == null) {
            // With core and maximum size both 1, the 30-second keep-alive applies only to threads
            // above core size, so the single worker is kept.
            executor = new ThreadPoolExecutor(1, 1,
                    30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }

        return executor.submit(task);
    }

    // 按百分之五的概率记录标签
    public static void recordSampledTag(Context context, String tag) {
        if (context == null) {
            return;
        }

        // nextInt(100) yields 0 to 99, so only 0 through 4 pass: a 5% chance per call.
        int value = random.nextInt(100);
        if (value < 5) {
            try {
                // Write failures are printed and swallowed so the caller is unaffected.
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit().putString("gdt", tag).apply();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    // 在子线程执行
    public static void runOnBackground(Runnable task) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1,
                    30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }

        executor.execute(task);
    }

    // 在主线程执行操作
    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }
}
