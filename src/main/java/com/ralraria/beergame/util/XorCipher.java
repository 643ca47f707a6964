/*
 * XORs each char of the message with the key char at the same index modulo the key length, so
 * applying it twice with one key gives the message back.
 */
package com.ralraria.beergame.util;

/**
 * Класс XOR кодирования и декодирования
 */
public class XorCipher {
	
	/**
	 * Any exception is caught and null is returned, such as a null argument, or an empty key with
	 * a non-empty message, where the modulo by zero throws. A returned string has the message's
	 * length.
	 */
	public static String xor(String message, String key) {
        try {
        	char[] keys = key.toCharArray();
            char[] mesg = message.toCharArray();

            int ml = mesg.length;
            int kl = keys.length;

            char[] newmsg = new char[ml];

            for (int i = 0; i < ml; i++) {
                newmsg[i] = (char) (mesg[i] ^ keys[i % kl]);
            }
            
            return new String(newmsg);
        } catch (Exception e) {}        
        
		return null;        
	}
	
}
