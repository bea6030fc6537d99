/*
 * Declares one callback that asks an implementer to close its activity.
 */
package com.midenix.dongxin.one.myspace.set;

public interface ICloseWindow{
    void closeActivity();
}
