/*
 * Server reply listing the configuration files, mapping each config id to the file name and
 * version SettingManager uses for its version check and download.
 */
package com.midenix.dongxin.config.data;

import com.dalmerel.model.response.BaseResponse;

import java.util.Map;

public class SettingResponse extends BaseResponse {

    /**
     * Keys such as ConfigMessage, ConfigNotify and ConfigMsgLoop select the reload in
     * SettingManager; an empty or null map stops loading.
     */
    private Map<String, Entity> gloablConf;
    private String json;

    public Map<String, Entity> getGloablConf() {
        return gloablConf;
    }

    public void setGloablConf(Map<String, Entity> gloablConf) {
        this.gloablConf = gloablConf;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        // Leaves out json; only the map is printed.
        return "SettingResponse{" +
                "gloablConf=" + gloablConf +
                '}';
    }

    /**
     * getF and getV return fileName and version; getF goes into both the download URL and the
     * local path.
     */
    public static class Entity {
        private String fileName;

        private int version;

        public String getF() {
            return fileName;
        }

        public void setF(String fileName) {
            this.fileName = fileName;
        }

        public int getV() {
            return version;
        }

        public void setV(int version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "Entity{" +
                    "f='" + fileName + '\'' +
                    ", v=" + version +
                    '}';
        }
    }
}
