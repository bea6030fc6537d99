/*
 * Answer-status data copied into OneAuthInstance; an isOpen above zero turns the letter switch on.
 */
package com.midenix.dongxin.one.myspace.auth;

public class OneAuthAnsStatus {
    public int isOpen;
    public int qIdOne;
    public int qIdTwo;
}
