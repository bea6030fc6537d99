/*
 * Plain public fields with no logic; id is reported on banner taps and saved under "advLook" by
 * the free dialog.
 */
package com.midenix.dongxin.one.recommend.advertisement;

/**
 * One advert: its id (sent back when a watched advert pays for something), its picture and the
 * page it opens.
 */
public class OneAdvertiseBean {

    public int id;

    public String imgUrl;

    public String linkUrl;
}
