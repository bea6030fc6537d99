/*
 * myFav is an int selector that starts at 0 and is stored unchecked.
 */
package com.midenix.dongxin.model.request;

/**
 * Counts favourites; myFav chooses the direction.
 */
public class GetCollectNumRequest {

    private int myFav;

    public int getMyFav() {
        return myFav;
    }

    public void setMyFav(int myFav) {
        this.myFav = myFav;
    }
}
