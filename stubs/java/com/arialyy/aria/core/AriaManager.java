// Stand-in for the Aria downloader's AriaManager (Aria is not served): runs downloads and uploads over OkHttp and reports them to the registered owners.
package com.arialyy.aria.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.annotations.Download;
import com.arialyy.annotations.Upload;
import com.arialyy.aria.core.task.AbsTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.task.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Runs the transfers, each on a worker thread. A running transfer reports its progress and speed
 * about once a second (and at least once, even when it ends sooner), then once that it completed
 * or failed. Events are delivered on the main thread to the annotated methods of every owner
 * registered for that kind; a removed transfer reports nothing more.
 */
public final class AriaManager {

    private static final String TAG = "Aria";
    private static final long TICK_NANOS = TimeUnit.SECONDS.toNanos(1);
    private static final AriaManager INSTANCE = new AriaManager();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Every transfer starts at once on its own pooled thread here, while Aria queues tasks beyond
     * its configured maximum number running at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "aria-transfer");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Object> downloadOwners = new CopyOnWriteArraySet<>();
    private final Set<Object> uploadOwners = new CopyOnWriteArraySet<>();
    private final Map<Long, Transfer> transfers = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    private AriaManager() {
    }

    public static AriaManager getInstance() {
        return INSTANCE;
    }

    public void register(Object owner, boolean upload) {
        (upload ? uploadOwners : downloadOwners).add(owner);
    }

    public void unregister(Object owner, boolean upload) {
        (upload ? uploadOwners : downloadOwners).remove(owner);
    }

    /** Starts writing url to filePath; returns the task id. */
    public long startDownload(String url, String filePath) {
        long id = ids.incrementAndGet();
        Transfer transfer = new Transfer(new DownloadTask(url, filePath), false);
        transfers.put(id, transfer);
        executor.execute(() -> {
            try {
                runDownload(transfer, url, new File(filePath));
            } finally {
                transfers.remove(id);
            }
        });
        return id;
    }

    /** Starts posting the file at filePath to uploadUrl as the form part attachment; returns the task id. */
    public long startUpload(String filePath, String uploadUrl, String attachment) {
        long id = ids.incrementAndGet();
        Transfer transfer = new Transfer(new UploadTask(filePath, uploadUrl), true);
        transfers.put(id, transfer);
        executor.execute(() -> {
            try {
                runUpload(transfer, new File(filePath), uploadUrl, attachment);
            } finally {
                transfers.remove(id);
            }
        });
        return id;
    }

    /** Cancels every transfer of one kind; none of them reports again. */
    public void removeAll(boolean upload, boolean removeFile) {
        for (Transfer transfer : new ArrayList<>(transfers.values())) {
            if (transfer.upload != upload) continue;
            transfer.cancel();
            // A download's partial file goes; an upload's file is only the caller's to delete.
            if (removeFile && !upload) {
                File file = new File(transfer.task.getFilePath());
                if (file.isFile() && !file.delete()) Log.w(TAG, "could not delete " + file);
            }
        }
    }

    private void runDownload(Transfer transfer, String url, File file) {
        Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad download url " + url);
            post(transfer, Download.onTaskFail.class);
            return;
        }
        transfer.call = call;
        if (transfer.cancelled) call.cancel();
        boolean written = false;
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            transfer.task.setFileSize(body.contentLength());
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("no directory " + parent);
            // This stub always writes the file again from its first byte and keeps no task record,
            // unlike Aria, which records its tasks and can resume a partial download.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                written = true;
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (transfer.cancelled) return;
                    out.write(buffer, 0, n);
                    transfer.progress(n, Download.onTaskRunning.class);
                }
            }
        } catch (IOException e) {
            if (transfer.cancelled) return;
            Log.w(TAG, "download failed: " + url + " " + e);
            // A partial file would later look like a finished one.
            if (written && file.isFile()) file.delete();
            post(transfer, Download.onTaskFail.class);
            return;
        }
        if (transfer.cancelled) return;
        transfer.finish(Download.onTaskRunning.class);
        transfer.task.setPercent(100);
        post(transfer, Download.onTaskComplete.class);
    }

    private void runUpload(Transfer transfer, File file, String uploadUrl, String attachment) {
        if (!file.isFile()) {
            post(transfer, Upload.onTaskFail.class);
            return;
        }
        transfer.task.setFileSize(file.length());
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (transfer.cancelled) throw new IOException("Canceled");
                        sink.write(buffer, 0, n);
                        transfer.progress(n, Upload.onTaskRunning.class);
                    }
                }
            }
        };
        Call call;
        try {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(attachment, file.getName(), fileBody)
                    .build();
            call = client.newCall(new Request.Builder().url(uploadUrl).post(body).build());
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad upload url " + uploadUrl);
            post(transfer, Upload.onTaskFail.class);
            return;
        }
        transfer.call = call;
        if (transfer.cancelled) call.cancel();
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        } catch (IOException e) {
            if (transfer.cancelled) return;
            Log.w(TAG, "upload failed: " + uploadUrl + " " + e);
            post(transfer, Upload.onTaskFail.class);
            return;
        }
        if (transfer.cancelled) return;
        transfer.finish(Upload.onTaskRunning.class);
        transfer.task.setPercent(100);
        post(transfer, Upload.onTaskComplete.class);
    }

    /** Delivers one event of the transfer's task to the owners of its kind, on the main thread. */
    private void post(Transfer transfer, Class<? extends Annotation> event) {
        mainHandler.post(() -> {
            if (transfer.cancelled) return;
            for (Object owner : transfer.upload ? uploadOwners : downloadOwners) {
                for (Method method : handlers(owner.getClass(), event)) {
                    try {
                        method.invoke(owner, transfer.task);
                    } catch (ReflectiveOperationException e) {
                        Log.e(TAG, "event handler failed: " + method, e);
                    }
                }
            }
        });
    }

    private static final Map<String, List<Method>> HANDLERS = new ConcurrentHashMap<>();

    /** The one-argument methods of type (and its supertypes) carrying the event annotation. */
    private static List<Method> handlers(Class<?> type, Class<? extends Annotation> event) {
        // Handlers are found here by reflection at run time, while Aria's annotation processor
        // generates listener proxy classes for these annotations at build time.
        return HANDLERS.computeIfAbsent(type.getName() + "#" + event.getName(), k -> {
            List<Method> found = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.isAnnotationPresent(event) && m.getParameterTypes().length == 1) {
                        m.setAccessible(true);
                        found.add(m);
                    }
                }
            }
            return found;
        });
    }

    /** One transfer in flight: its task, its call and its progress bookkeeping. */
    private final class Transfer {
        final AbsTask task;
        final boolean upload;
        volatile Call call;
        volatile boolean cancelled;
        private long done;
        private long tickBytes;
        private long tickStart = System.nanoTime();
        private final long start = tickStart;
        private boolean reported;

        Transfer(AbsTask task, boolean upload) {
            this.task = task;
            this.upload = upload;
        }

        void cancel() {
            cancelled = true;
            Call c = call;
            if (c != null) c.cancel();
        }

        /** Counts n more bytes; once a second has passed, reports progress and that second's speed. */
        void progress(int n, Class<? extends Annotation> running) {
            done += n;
            long now = System.nanoTime();
            long elapsed = now - tickStart;
            if (elapsed >= TICK_NANOS) {
                task.update(done, (done - tickBytes) * TICK_NANOS / elapsed);
                tickBytes = done;
                tickStart = now;
                reported = true;
                post(this, running);
            }
        }

        /** A transfer that ended within its first second reports its whole-run speed once. */
        void finish(Class<? extends Annotation> running) {
            if (reported) {
                task.update(done, task.getSpeed());
                return;
            }
            long elapsed = Math.max(1, System.nanoTime() - start);
            task.update(done, done * TICK_NANOS / elapsed);
            post(this, running);
        }
    }
}
