/*
 * Holds a list of OneAuthAnswer entries in one public field.
 */
package com.midenix.dongxin.one.myspace.auth;

import java.util.List;

public class OneAuthQuestion {

    public List<OneAuthAnswer> authAnswerList;
}
