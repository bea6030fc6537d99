/*
 * Estimates how many seconds of recording remain at the set bit rate, bounded by free
 * external-storage space and, when a file is set, by a file size limit. setBitRate must be called
 * with a value of at least 8 before timeRemaining, because bytesPerSecond is its divisor. Calling
 * reset clears the change timestamps, so the next timeRemaining call starts from a fresh snapshot
 * of free blocks and file length. Each timeRemaining call also records which bound won, for
 * currentLowerLimit.
 */
package com.midenix.dongxin.function.soundrecorder;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class RemainingTimeCalculator {
    public static final int UNKNOWN_LIMIT = 0;
    public static final int FILE_SIZE_LIMIT = 1;
    public static final int DISK_SPACE_LIMIT = 2;
    private long fileSizeLimit;
    private File file;
    private int bytesPerSecond;
    /**
     * Holds which bound produced the last timeRemaining result; it stays UNKNOWN_LIMIT until the
     * first call after reset.
     */
    private int lowerLimit = UNKNOWN_LIMIT;
    /**
     * The usable block count and the time it last changed; while the count holds steady, the
     * estimate is reduced by the seconds elapsed since then, because free space only drops in
     * whole blocks.
     */
    private long lastAvailableBlocks;
    private long availableChangeTime;

    /**
     * The same snapshot for the recording file's length, used to count down the file-size estimate
     * between growth steps.
     */
    private long lastFileLength;
    private long fileChangeTime;

    public void setFileSizeLimit(File file, long limit) {
        this.file = file;
        fileSizeLimit = limit;
    }


    /**
     * A change time of -1 forces timeRemaining to take a new snapshot rather than subtracting
     * stale elapsed time.
     */
    public void reset() {
        lowerLimit = UNKNOWN_LIMIT;
        availableChangeTime = -1;
        fileChangeTime = -1;
    }

    /**
     * 计算剩余录音时间
     * @return 剩余录音时间
     */
    public long timeRemaining() {
        long now = System.currentTimeMillis();
        StatFs stat = new StatFs(
                Environment.getExternalStorageDirectory().getAbsolutePath());
        // 获取可用的block总个数
        long availableBlocks = stat.getAvailableBlocks();
        // 32 blocks are kept as a reserve; a count at or below it clamps to zero usable blocks.
        long blocksOverReserve = availableBlocks - 32;
        // blockSize表示每个block的字节数
        long blockSize = stat.getBlockSize();
        long usableBlocks = blocksOverReserve > 0 ? blocksOverReserve : 0;

        if (availableChangeTime == -1 ||
                usableBlocks != lastAvailableBlocks) {
            availableChangeTime = now;
            lastAvailableBlocks = usableBlocks;
        }

        // 可用block数乘以每个block的字节数得到剩余磁盘空间，除以每秒录音字节数得到剩余录音秒数
        long result = lastAvailableBlocks * blockSize / bytesPerSecond;
        // Example: 1000 usable blocks × 4096 bytes / 16000 bytes per second gives 256; unchanged
        // for 5 s, that becomes 251.
        result -= (now - availableChangeTime) / 1000;

        // 未设置录音文件时只受磁盘空间限制
        if (file == null) {
            lowerLimit = DISK_SPACE_LIMIT;
            return result;
        }
        file = new File(file.getAbsolutePath());
        long fileLen = file.length();

        // File growth is tracked the same way as free blocks, so the estimate falls smoothly
        // between length changes.
        if (fileChangeTime == -1 || fileLen != lastFileLength) {
            fileChangeTime = now;
            lastFileLength = fileLen;
        }
        // 根据文件大小上限得到剩余录音时间：（文件大小上限-文件大小）/每秒录音字节数
        long resultLimit = (fileSizeLimit - fileLen) / bytesPerSecond;
        resultLimit -= (now - fileChangeTime) / 1000;
        // The file estimate is lowered by one second more than the disk estimate, so it reaches
        // zero before the size limit is actually hit.
        resultLimit -= 1;

        // On a tie, FILE_SIZE_LIMIT is reported.
        lowerLimit = result < resultLimit ? DISK_SPACE_LIMIT : FILE_SIZE_LIMIT;

        // 取两者中的较小值
        return Math.min(result, resultLimit);
    }

    // 返回当前起限制作用的因素（磁盘空间或文件大小）
    public int currentLowerLimit() {
        return lowerLimit;
    }

    public boolean diskSpaceAvailable() {
        StatFs stat = new StatFs(
                Environment.getExternalStorageDirectory().getAbsolutePath());
        // Uses the same 32-block reserve as timeRemaining, so this is true only when at least one
        // usable block remains.
        return stat.getAvailableBlocks() > 32;
    }

    //设置比特率
    public void setBitRate(int bitRate) {
        // Integer division: 128000 gives 16000 bytes per second, and any rate below 8 gives 0.
        bytesPerSecond = bitRate / 8;
    }

}
