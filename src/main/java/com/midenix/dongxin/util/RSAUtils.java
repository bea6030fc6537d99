/*
 * Provides RSA key generation and block-wise encryption and decryption of byte arrays. genKeyPair
 * returns a map holding both key objects; getPublicKey and getPrivateKey turn them into Base64
 * strings. encryptByPublicKey and decryptByPrivateKey take such strings, decode them with
 * Base64Utils and rebuild the keys from their X.509 and PKCS#8 encodings. Data longer than one RSA
 * block is cut into chunks, each run through its own doFinal call, and the outputs are joined in
 * order.
 */
package com.midenix.dongxin.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtils {
    public static final String KEY_ALGORITHM = "RSA";
    public static final String SIGNATURE_ALGORITHM = "MD5withRSA";

    /**
     * 生成密钥对(公钥和私钥)
     *
     * @return
     * @throws NoSuchAlgorithmException
     */
    public static Map<String, Object> genKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        // A 1024-bit key gives the 128-byte blocks that the chunk sizes in the encrypt and decrypt
        // methods are built on.
        keyPairGen.initialize(1024);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        // These two map keys must match the ones read by getPublicKey and getPrivateKey.
        Map<String, Object> keyMap = new HashMap<String, Object>(2);
        keyMap.put("RSAPublicKey", publicKey);
        keyMap.put("RSAPrivateKey", privateKey);
        return keyMap;
    }

    /**
     * 私钥解密
     *
     * @param data 已加密数据
     * @param key  私钥(BASE64编码)
     * @return
     * @throws IOException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] decryptByPrivateKey(byte[] data, String key) throws IOException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The string must be a Base64 PKCS#8 private key, such as the output of getPrivateKey.
        byte[] keyBytes = Base64Utils.decode(key);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        Key privateK = keyFactory.generatePrivate(pkcs8KeySpec);
        // Names the same transformation as encryption; the two must agree for round trips.
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateK);
        // Each ciphertext block of a 1024-bit key is 128 bytes. For example, 384 bytes give three
        // doFinal calls whose plaintexts of 117, 117 and 16 bytes are joined back into 250.
        int mod_len = 128;
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 对数据分段解密
        int offSet = 0;
        byte[] cache;
        int i = 0;
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > mod_len) {
                cache = cipher.doFinal(data, offSet, mod_len);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            // The offset is recomputed from the chunk counter, giving 128, 256, 384; empty data
            // skips the loop and returns an empty array.
            offSet = ++i * mod_len;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return decryptedData;
    }

    /**
     * 公钥加密
     *
     * @param data 源数据
     * @param key  公钥(BASE64编码)
     * @return
     * @throws IOException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] encryptByPublicKey(byte[] data, String key)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The string must be a Base64 X.509 public key, such as the output of getPublicKey.
        byte[] keyBytes = Base64Utils.decode(key);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        Key publicK = keyFactory.generatePublic(x509KeySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        // PKCS#1 v1.5 padding takes 11 bytes of each 128-byte block, leaving 117 for plaintext.
        // For example, 250 bytes become chunks of 117, 117 and 16, each encrypting to 128 bytes,
        // for 384 bytes in all.
        int mod_len = 117;
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 对数据分段加密
        int offSet = 0;
        int i = 0;
        byte[] cache;
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > mod_len) {
                cache = cipher.doFinal(data, offSet, mod_len);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            offSet = ++i * mod_len;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

    /**
     * 取得私钥
     *
     * @param keyMap
     * @return Base64 string
     */
    public static String getPrivateKey(Map<String, Object> keyMap) {
        // Expects a map from genKeyPair; getEncoded yields the PKCS#8 bytes that
        // decryptByPrivateKey accepts.
        Key key = (Key) keyMap.get("RSAPrivateKey");
        return Base64Utils.encode(key.getEncoded());
    }

    /**
     * 取得公钥
     *
     * @param keyMap
     * @return Base64 string
     */
    public static String getPublicKey(Map<String, Object> keyMap) {
        // getEncoded yields the X.509 bytes that encryptByPublicKey accepts.
        Key key = (Key) keyMap.get("RSAPublicKey");
        return Base64Utils.encode(key.getEncoded());
    }

}
