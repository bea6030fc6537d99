/*
 * Holds no data; receivers can act only on its type.
 */
package com.midenix.dongxin.event;

public class DatingCityRefreshEvent {
}
