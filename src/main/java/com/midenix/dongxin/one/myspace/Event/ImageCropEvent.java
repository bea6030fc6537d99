/*
 * Event carrying an image path; the constructor leaves audioTime and from unset.
 */
package com.midenix.dongxin.one.myspace.Event;

public class ImageCropEvent {

    public long audioTime;
    public String path;
    public String from;

    public ImageCropEvent(String path){
        this.path = path;
    }

}
