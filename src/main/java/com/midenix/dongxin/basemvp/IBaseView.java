/*
 * Empty marker interface that views implement so presenters can bind to them.
 */
package com.midenix.dongxin.basemvp;

public interface IBaseView {

}
