/*
 * Data holder for one wish task with its id, text and comments.
 */
package com.midenix.dongxin.one.wish;

import java.util.List;

public class OneWishTaskList {
    public String wishTaskId;
    public String content;//愿望
    public List<OneWishCommentList> wishCommentList;
}
