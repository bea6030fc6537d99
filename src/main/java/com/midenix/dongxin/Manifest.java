/*
 * Holds the push-receive permission name as a string constant for code use.
 */
package com.midenix.dongxin;

public final class Manifest {
  public static final class permission {
    /**
     * com.drasaria.fjmmy.permission.MIPUSH_RECEIVE
     */
    public static final String MIPUSH_RECEIVE = "com.drasaria.fjmmy.permission.MIPUSH_RECEIVE";
  }
}
