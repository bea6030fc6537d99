// Stand-in for PRDownloader's Error (com.downloader, not served): what a failed download reports.
package com.downloader;

/**
 * Carries no details here, unlike PRDownloader's Error, which tells a server error from a
 * connection error.
 */
public class Error {
}
