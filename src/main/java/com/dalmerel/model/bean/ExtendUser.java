/*
 * Mutable bean of four int flags, each exposed through a plain getter and setter pair that stores
 * and returns the value unchanged, with no validation.
 */
package com.dalmerel.model.bean;

public class ExtendUser
{
    /**
     * The fields are primitive ints, so an unset flag reads as 0 rather than null.
     */
    private int isAutoWoman;
    private int isActiveWoman;
    private int isContentWoman;
    private int isReplyWoman;

    public int getIsAutoWoman()
    {
        return isAutoWoman;
    }

    public void setIsAutoWoman(int isAutoWoman)
    {
        this.isAutoWoman = isAutoWoman;
    }

    public int getIsActiveWoman()
    {
        return isActiveWoman;
    }

    public void setIsActiveWoman(int isActiveWoman)
    {
        this.isActiveWoman = isActiveWoman;
    }

    public int getIsContentWoman()
    {
        return isContentWoman;
    }

    public void setIsContentWoman(int isContentWoman)
    {
        this.isContentWoman = isContentWoman;
    }

    public int getIsReplyWoman()
    {
        return isReplyWoman;
    }

    public void setIsReplyWoman(int isReplyWoman)
    {
        this.isReplyWoman = isReplyWoman;
    }
}
