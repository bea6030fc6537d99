/*
 * Returns one string, fileLocation, alongside the BaseResponse data; it is null until set and is
 * neither checked nor parsed here.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/loveLetter/putAudio.dx, /space/putAudioSign.dx.
 */
public class PutAudioSignResponse extends BaseResponse {
    private String fileLocation;

    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }
}
