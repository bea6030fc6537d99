/*
 * Contract for a login request that carries coordinates, credentials and a token, answered through
 * a callback.
 */
package com.midenix.dongxin.model;

import com.dalmerel.net.NetWorkCallBack;

public interface ILogInModel {

	void login(double lng, double lat, String userName, String pwd, String token, NetWorkCallBack callBack);

}
