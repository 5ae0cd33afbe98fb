package com.lanvovo.common.security;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Blowfish encryption of passwords. The same text always gives the same Base64 cipher text, so
 * stored passwords can be compared as they are, and decrypted to be mailed.
 */
public class EncryptionManager {

	private static final SecretKeySpec KEY = new SecretKeySpec("lanvovo-online-test".getBytes(StandardCharsets.UTF_8), "Blowfish");

	public static String encryptBlowfish(String text) {
		if (text == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, KEY);
			return Base64.encodeBase64String(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns null for null, or for text that is not a cipher text of this key.
	 */
	public static String decryptBlowfish(String text) {
		if (text == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, KEY);
			return new String(cipher.doFinal(Base64.decodeBase64(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
