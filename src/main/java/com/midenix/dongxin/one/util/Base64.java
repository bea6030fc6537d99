/*
 * Converts between byte arrays and standard Base64 text using A–Z, a–z, 0–9, '+' and '/', with '='
 * padding. A static block fills encodeTable with the 64 output characters and decodeTable with the
 * reverse mapping for ASCII, marking every other code -1. encode works in 3-byte groups and pads
 * the tail. decode strips whitespace, decodes every 4-character group except the last, then
 * handles padding in the last group. Both return null for null input, and decode also returns null
 * for any malformed text.
 */
package com.midenix.dongxin.one.util;

public final class Base64 {

	/**
	 * Indexed by ASCII code; -1 means the character is not in the alphabet, which is what
	 * isBase64Char tests.
	 */
	private static final byte[] decodeTable = new byte[128];

	/* Mapping table from 6-bit nibbles to Base64 characters. */

	private static final char[] encodeTable = new char[64];

	static {
		int i;
		int j;
		for (i = 0; i < 128; i++) {
			decodeTable[i] = (byte) -1;
		}
		for (i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A');
		}
		for (i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}
		for (i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte) (i - '0' + 52);
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
		for (i = 0; i <= 25; i++) {
			encodeTable[i] = (char) ('A' + i);
		}
		for (i = 0, j = 26; i <= 25; i++, j++) {
			encodeTable[j] = (char) ('a' + i);
		}
		for (i = 0, j = 52; i <= 9; i++, j++) {
			encodeTable[j] = (char) ('0' + i);
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	private static boolean isPadding(char ch) {
		return ch == '=';
	}

	/**
	 * Returns whether or not the <code>octect</code> is in the base 64 alphabet.
	 *
	 * @param ch
	 *            The value to test.
	 * @return <code>true</code> if the value is defined in the the base 64 alphabet, <code>false</code> otherwise.
	 */

	private static boolean isBase64Char(char ch) {
		// The ch < 128 check keeps non-ASCII characters from indexing past the table.
		return ch < 128 && decodeTable[ch] != -1;
	}

	/**
	 * Encodes hex octects into Base64.
	 *
	 * @param binaryData
	 *            Array containing binaryData digits to encode.
	 * @return Encoded Base64 array.
	 */

	public static String encode(byte[] binaryData) {
		if (binaryData == null) {
			return null;
		}

		final int lengthDataBits = binaryData.length * 8;
		if (lengthDataBits == 0) {
			return "";
		}

		// Output is four characters per started 3-byte group: 4 bytes are 32 bits, giving one full
		// triplet, a remainder of 8 bits and 8 characters.
		int fewerThan24bits = lengthDataBits % 24;
		int numberTriplets = lengthDataBits / 24;
		int numberQuartet = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;
		char encodedData[] = new char[numberQuartet * 4];

		int i = 0;
		int k = 0;
		int iByte0;
		int iByte1;
		int iByte2;
		int c0;
		int c1;
		int c2;
		int c3;

		byte byteValue0;
		byte byteValue1;
		byte byteValue2;
		byte byte0Low;
		byte byte1Low;

		for (int l = 0; l < numberTriplets; l++) {

			iByte0 = i++;
			byteValue0 = binaryData[iByte0];
			iByte1 = i++;
			byteValue1 = binaryData[iByte1];
			iByte2 = i++;
			byteValue2 = binaryData[iByte2];

			c0 = k++;
			c1 = k++;
			c2 = k++;
			c3 = k++;

			byte1Low = (byte) (byteValue1 & 0x0f);
			byte0Low = (byte) (byteValue0 & 0x03);

			// Java's >> keeps the sign of a negative byte, so the XOR clears the copied sign bits.
			// For example, 0x80 (-128) >> 2 is -32, and XOR 0xc0 followed by the byte cast gives
			// 32, the same as an unsigned shift.
			encodedData[c0] = (byteValue0 & 0x80) == 0 ? encodeTable[(byte) (byteValue0 >> 2)]
					: encodeTable[(byte) ((byteValue0 >> 2) ^ 0xc0)];

			encodedData[c1] = (byteValue1 & 0x80) == 0 ? encodeTable[(byte) (byteValue1 >> 4) | (byte0Low << 4)]
					: encodeTable[(byte) ((byteValue1 >> 4) ^ 0xf0) | (byte0Low << 4)];

			encodedData[c2] = (byteValue2 & 0x80) == 0 ? encodeTable[(byte) (byteValue2 >> 6) | (byte1Low << 2)]
					: encodeTable[(byte) ((byteValue2 >> 6) ^ 0xfc) | (byte1Low << 2)];

			// Example: "Man" (0x4d, 0x61, 0x6e) gives indices 19, 22, 5 and 46, which is "TWFu".
			encodedData[c3] = encodeTable[byteValue2 & 0x3f];
		}

		// One leftover byte becomes two characters plus "==", and two leftover bytes become three
		// characters plus "="; the shifts fill the unused low bits with zeros.
		if (fewerThan24bits == 8) {

			iByte0 = i;
			byteValue0 = binaryData[iByte0];

			c0 = k++;
			c1 = k++;

			byte0Low = (byte) (byteValue0 & 0x03);

			encodedData[c0] = (byteValue0 & 0x80) == 0 ? encodeTable[(byte) (byteValue0 >> 2)]
					: encodeTable[(byte) ((byteValue0 >> 2) ^ 0xc0)];

			encodedData[c1] = encodeTable[byte0Low << 4];

			encodedData[k++] = '=';
			encodedData[k] = '=';
		} else if (fewerThan24bits == 16) {

			iByte0 = i++;
			byteValue0 = binaryData[iByte0];
			iByte1 = i;
			byteValue1 = binaryData[iByte1];

			c0 = k++;
			c1 = k++;
			c2 = k++;

			byte1Low = (byte) (byteValue1 & 0x0f);
			byte0Low = (byte) (byteValue0 & 0x03);

			encodedData[c0] = (byteValue0 & 0x80) == 0 ? encodeTable[(byte) (byteValue0 >> 2)]
					: encodeTable[(byte) ((byteValue0 >> 2) ^ 0xc0)];

			encodedData[c1] = (byteValue1 & 0x80) == 0 ? encodeTable[(byte) (byteValue1 >> 4) | (byte0Low << 4)]
					: encodeTable[(byte) ((byteValue1 >> 4) ^ 0xf0) | (byte0Low << 4)];

			encodedData[c2] = encodeTable[byte1Low << 2];

			encodedData[k] = '=';
		}

		return new String(encodedData);
	}

	/**
	 * Decodes Base64 data into octects.
	 *
	 * @param base64Data
	 *            String containing Base64 data.
	 * @return Array containing decoded data.
	 */

	public static byte[] decode(String base64Data) {
		if (base64Data == null) {
			return null;
		}

		// toCharArray returns a fresh array, so removeWhiteSpace can compact it in place without
		// touching the caller's string.
		char[] base64 = base64Data.toCharArray();
		// remove white spaces
		int len = removeWhiteSpace(base64);

		// The length counted after whitespace removal must be a multiple of four; "TWFu" followed
		// by a newline passes with length 4.
		if (len % 4 != 0) {
			return null;// should be divisible by four
		}

		int numberQuadruple = len / 4;

		if (numberQuadruple == 0) {
			return new byte[0];
		}

		// Sized for full groups; the array is shrunk below if the last group carries padding.
		byte[] decodedData = new byte[numberQuadruple * 3];
		byte b1 = 0;
		byte b2 = 0;
		byte b3 = 0;
		byte b4 = 0;

		int i = 0;
		int l = 0;
		int k;
		int x;
		int y;
		char d1;
		char d2;
		char d3;
		char d4;

		// Every group except the last must hold only alphabet characters, so an '=' anywhere
		// earlier makes decode return null.
		for (int n = 0; n < numberQuadruple - 1; n++) {
			d1 = base64[i++];
			d2 = base64[i++];
			d3 = base64[i++];
			d4 = base64[i++];

			if (!isBase64Char(d1) || !isBase64Char(d2) || !isBase64Char(d3) || !isBase64Char(d4)) {
				return null;// if found "no data" just return null
			}

			b1 = decodeTable[d1];
			b2 = decodeTable[d2];
			b3 = decodeTable[d3];
			b4 = decodeTable[d4];

			k = l++;
			x = l++;
			y = l++;
			// Each group of four 6-bit values becomes 3 bytes; in "TWFu" the values 19, 22, 5 and
			// 46 give 0x4d, 0x61 and 0x6e.
			decodedData[k] = (byte) (b1 << 2 | b2 >> 4);
			decodedData[x] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
			decodedData[y] = (byte) (b3 << 6 | b4);
		}

		// handle the four bytes

		d1 = base64[i++];
		// The first two characters of the last group must be data, because padding only ever
		// replaces the third and fourth.
		d2 = base64[i++];

		// if found "no data" just return null.
		if (!isBase64Char(d1) || !isBase64Char(d2)) {
			return null;
		}

		b1 = decodeTable[d1];
		b2 = decodeTable[d2];

		d3 = base64[i++];
		d4 = base64[i++];

		// bytes already decoded from the full quadruples
		int decodedLength = (numberQuadruple - 1) * 3;

		// Check if they are PAD characters
		if (!isBase64Char(d3) || !isBase64Char(d4)) {
			// With "==" only one byte is encoded, so the low four bits of the second value must be
			// zero or the text is rejected.
			if (isPadding(d3) && isPadding(d4)) // Two PAD, e.g. 3c[Pad][Pad]
			{
				if ((b2 & 0xf) != 0)// last 4 bits should be zero
				{
					return null;
				}

				byte[] tmp = new byte[decodedLength + 1];
				System.arraycopy(decodedData, 0, tmp, 0, decodedLength);
				decodedData = tmp;

				decodedData[l] = (byte) (b1 << 2 | b2 >> 4);// 6 bits

			} else if (!isPadding(d3) && isPadding(d4)) // One PAD, e.g. 3cQ[Pad]
			{
				// With one '=', two bytes are encoded, and the low two bits of the third value
				// must be zero.
				b3 = decodeTable[d3];
				if ((b3 & 0x3) != 0)// last 2 bits should be zero
				{
					return null;
				}

				byte[] tmp = new byte[decodedLength + 2];
				System.arraycopy(decodedData, 0, tmp, 0, decodedLength);
				decodedData = tmp;

				decodedData[l++] = (byte) (b1 << 2 | b2 >> 4);// 6 bits
				decodedData[l] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);// 4
																			// bits
			} else {
				return null;// an error like "3c[Pad]r", "3cdX",
							// "3cXd", "3cXX" where X is non data
			}
		} else // No PAD e.g 3cQl
		{
			// With no padding, the group yields three more bytes and decodedData keeps its full
			// size.
			b3 = decodeTable[d3];
			b4 = decodeTable[d4];

			decodedData[l++] = (byte) (b1 << 2 | b2 >> 4);// 6 bits
			decodedData[l++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);// 4
																		// bits
			decodedData[l++] = (byte) (b4 | b3 << 6);// 2 bits

		}

		return decodedData;
	}

	/**
	 * remove WhiteSpace from MIME containing encoded Base64 data.
	 *
	 * @param data
	 *            the byte array of base64 data (with WS)
	 * @return the new length
	 */
	private static int removeWhiteSpace(char[] data) {
		// Moves the non-whitespace characters to the front and returns their count; decode ignores
		// anything past that count.
		if (data == null) {
			return 0;
		}

		// count characters that's not whitespace
		int newSize = 0;
		int len = data.length;
		for (int i = 0; i < len; i++) {
			char ch = data[i];
			if (!(ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t')) {
				data[newSize++] = data[i];
			}
		}
		return newSize;
	}

}
