/*
 * Declares an empty class with no fields or methods.
 */
package com.midenix.dongxin.util;

public class GiftManager {

}
