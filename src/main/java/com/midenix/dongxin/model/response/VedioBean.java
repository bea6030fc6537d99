package com.midenix.dongxin.model.response;

/**
 * One video of a video list (the templates of /female/user/vedioShow.dx, a user's videos).
 */
public class VedioBean {
}
