package com.midenix.dongxin.util;

/**
 * 进制转换的工具类
 * 
 */
public class RadixAndroid {

	/**
	 * 数字转换为字母
	 * 
	 * @param i 整型数字
	 * @return 字母(小写)
	 */
	public static String numberToLetter(int i) {
		// Thirty slots hold the digits, filled from the right end backwards.
		char[] tmp = new char[30];
		int radix = 26;
		int charPos = 29;

		// The loop continues while i is 26 or more, so 26 is written as two letters
		// rather than as the single character after 'z'.
		while (i >= radix) {
			// 97 is 'a', so digit 0 maps to 'a'; e.g. 27 gives "bb".
			tmp[charPos--] = (char) ((i % radix) + 97);
			i /= radix;
		}
		tmp[charPos] = (char) (i + 97);

		return new String(tmp, charPos, (30 - charPos));
	}

	/**
	 * 字母转换为数字
	 * 
	 * @param digStr 字母(不区分大小写)
	 * @return 字母对应的数字
	 */
	public static int letterToNumber(String digStr) {
		String digStrTmp = null;
		int ret = 0;
		int radix = 26;
		int powN = 0;
		int tmp = 0;
		digStrTmp = digStr.toLowerCase();

		for (int i = digStrTmp.length() - 1; i >= 0; i--, powN++) {
			tmp = digStrTmp.charAt(i);
			// Upper-case letters were already lowered, so this branch only sees characters below
			// 'a', offset from 64.
			if (tmp < 97) {
				tmp = tmp - 64;
			} else {
				tmp = tmp - 97;
			}

			if (powN > 0) {
				tmp *= (int) Math.pow(radix, powN);
			}
			ret += tmp;
		}
		return ret;
	}
}
