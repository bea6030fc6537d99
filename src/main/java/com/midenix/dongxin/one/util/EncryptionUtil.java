/*
 * Produces an MD5withRSA signature of a string using an RSA private key given as Base64-encoded
 * PKCS#8, and returns the signature as Base64.
 */
package com.midenix.dongxin.one.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 加密工具类
 */

public class EncryptionUtil {
	/**
	 * 利用RSA私钥，对输入的字符串进行签名（MD5WithRSA）
	 *
	 * @param privateKey
	 *            base64编码的私钥
	 * @param str
	 *            要签名的字符串
	 * @param encoding
	 *            要把输入字符串编码的编码方式
	 */
	public static String sign(String str, String privateKey, String encoding) {
		String result = null;
		// Any failure, such as bad key text, an unknown encoding or a missing algorithm, is
		// printed and null is returned.
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
			PrivateKey rsaPriKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
			Signature signature = Signature.getInstance("MD5WithRSA");
			signature.initSign(rsaPriKey);
			signature.update(str.getBytes(encoding));
			result = Base64.encode(signature.sign());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

}
