// Stand-in for PRDownloader's Progress (com.downloader, not served): bytes written so far and the
// file's whole size (-1 when the server doesn't say).
package com.downloader;

public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
