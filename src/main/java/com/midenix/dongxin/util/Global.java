/*
 * Holds one app-wide Socket.IO client socket in a public static field, null until assigned.
 */
package com.midenix.dongxin.util;

import io.socket.client.Socket;

/**
 * 全局工具类
 *
 */
public class Global {
	public static Socket socket = null;
}
