// Stand-in for the Aria downloader's task state (Aria is not served): what a running transfer reports.
package com.arialyy.aria.core.task;

/**
 * One transfer as its events report it: the key it was started under, the local file, the bytes
 * done of the whole, the percentage done and the speed over the last second in bytes per second.
 */
public abstract class AbsTask {

    private final String key;
    private final String filePath;
    private volatile long fileSize = -1;
    private volatile long currentProgress;
    private volatile int percent;
    private volatile long speed;

    protected AbsTask(String key, String filePath) {
        this.key = key;
        this.filePath = filePath;
    }

    public String getKey() {
        return key;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The whole size in bytes, -1 while unknown. */
    public long getFileSize() {
        return fileSize;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    /** 0 to 100; stays 0 while the whole size is unknown. */
    public int getPercent() {
        return percent;
    }

    /** Bytes per second over the last reporting interval. */
    public long getSpeed() {
        return speed;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /** Records the bytes done so far and the speed they were done at. */
    public void update(long currentProgress, long speed) {
        this.currentProgress = currentProgress;
        this.speed = speed;
        this.percent = fileSize > 0 ? (int) Math.min(100, currentProgress * 100 / fileSize) : 0;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
