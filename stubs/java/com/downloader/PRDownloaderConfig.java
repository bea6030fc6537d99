// Stand-in for PRDownloader's PRDownloaderConfig (com.downloader, not served): the settings the
// PRDownloader stand-in downloads with.
package com.downloader;

public class PRDownloaderConfig {

    private boolean databaseEnabled;
    private int connectTimeout = 20000;
    private int readTimeout = 20000;

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isDatabaseEnabled() {
        return databaseEnabled;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static class Builder {
        private final PRDownloaderConfig config = new PRDownloaderConfig();

        /** Keeps a partly downloaded file, so the next download of it resumes. */
        public Builder setDatabaseEnabled(boolean enabled) {
            config.databaseEnabled = enabled;
            return this;
        }

        public Builder setConnectTimeout(int millis) {
            config.connectTimeout = millis;
            return this;
        }

        public Builder setReadTimeout(int millis) {
            config.readTimeout = millis;
            return this;
        }

        /**
         * Returns the builder's own config, so setters called afterwards still change it;
         * PRDownloader's build() makes a new config.
         */
        public PRDownloaderConfig build() {
            return config;
        }
    }
}
