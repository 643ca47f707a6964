/*
 * Converts between bytes and the standard Base64 alphabet with '=' padding. A static block builds
 * DECODE_TABLE as the inverse of ALPHABET, marking every other char -1. decode relies on that to
 * skip foreign chars and to treat padding as zero bits. encode can insert a CRLF after each 76
 * output chars, and encodeToString wraps its char array in a String.
 */
package com.ralraria.beergame.util;

import java.util.Arrays;

/**
 * Класс кодирования и декодирования BASE64
 */
public class Base64 {
	// Mapping table from 6-bit nibbles to Base64 characters
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	
	// Mapping table from Base64 characters to 6-bit nibbles
	private static final int[] DECODE_TABLE = new int[256];
	
	static {
		Arrays.fill(DECODE_TABLE, -1);
		
		for (int i = 0, iS = ALPHABET.length; i < iS; i++) {
			DECODE_TABLE[ALPHABET[i]] = i;
		}
		
		// Padding maps to 0, not -1, so it counts toward the length and supplies zero bits. The
		// pad scan still tells it apart by comparing the char itself.
		DECODE_TABLE['='] = 0;
	}
	
	/**
	 * Returns an empty array for null or empty input, and null when the count of alphabet and
	 * padding chars is not a multiple of 4. Each char indexes the 256-slot table, so input chars
	 * must be below 256.
	 */
	public static final byte[] decode(String encoded) {
		int encodedLength = (encoded != null ? encoded.length() : 0);
	    
		if (encodedLength == 0) {
			return new byte[0];
		}
	    
		int trimmedLength = encodedLength;
	    
		for (int i = 0; i < encodedLength; i++) {
			if (DECODE_TABLE[encoded.charAt(i)] < 0) {
				trimmedLength--;
			}
		}
	    
		if ((trimmedLength % 4) != 0)
			return null; // Length of Base64 encoded input string is not a multiple of 4
	    
		int padLength = 0;
	    
		// Walks back from the end over chars whose table value is 0 or -1 and counts the '=' among
		// them, stopping at the first char with a positive value.
		for (int i = encodedLength; i > 1 && DECODE_TABLE[encoded.charAt(--i)] <= 0;) {
			if (encoded.charAt(i) == '=') {
				padLength++;
			}
		}
	    
		// Six bits per counted char, less one byte per pad: 8 counted chars ending in == give 48 /
		// 8 - 2 = 4 bytes.
		int decodedLength = ((trimmedLength * 6) >> 3) - padLength;
	    
		byte[] decoded = new byte[decodedLength];
	    
		for (int i = 0, j = 0; i < decodedLength;) {
			int bits = 0;
	      
			// Collects four alphabet chars into one 24-bit group, highest sextet first. On a
			// skipped char j1 is stepped back, so the slot is filled from the next char.
			for (int j1 = 0; j1 < 4; j1++) {
				int c = DECODE_TABLE[encoded.charAt(j++)];
	        
				if (c >= 0) {
					bits |= c << (18 - (j1 * 6));
				}
				else {
					j1--;
				}
			}
	      
			// Emits up to three bytes from the group, stopping at decodedLength so the zero bits
			// from padding are not written.
			decoded[i++] = (byte) (bits >> 16);
	      
			if (i < decodedLength) {
				decoded[i++] = (byte) (bits >> 8);
	        
				if (i < decodedLength) {
					decoded[i++] = (byte) bits;
				}
			}
		}
	    
		return decoded;
	}
	
	public static final char[] encode(byte[] data, boolean lineSep) {
		int dataLength = (data != null ? data.length : 0);
	    
		if (dataLength == 0) {
			return new char[0];
		}
	    
		// Four chars per started 3-byte group: 5 bytes give 4 * (4 / 3 + 1) = 8 chars.
		int encodedLength = 4 * ((dataLength - 1) / 3 + 1);
	    
		// With line breaks, two more chars are added per full 76-char line before the last: 152
		// chars add (151 / 76) * 2 = 2.
		char[] encoded = new char[encodedLength + (lineSep? (encodedLength - 1) /76 << 1 : 0)];
	    
		// Length of the input covered by complete 3-byte groups
		int fullLength = dataLength / 3 * 3;
	    
		for (int i0 = 0, lineCount = 0, eLen = 0; i0 < fullLength;) {
			int o = ((data[i0++] & 0xFF) << 16) | ((data[i0++] & 0xFF) << 8) | (data[i0++] & 0xFF);
	      
			encoded[eLen++] = ALPHABET[(o >>> 18) & 0x3F];
			encoded[eLen++] = ALPHABET[(o >>> 12) & 0x3F];
			encoded[eLen++] = ALPHABET[(o >>> 6) & 0x3F];
			encoded[eLen++] = ALPHABET[o & 0x3F];
	      
			// After 19 groups (76 chars) a CRLF is added, unless it would land at the very end.
			if (lineSep && ++lineCount == 19 && eLen < encoded.length - 2) {
				encoded[eLen++] = '\r';
				encoded[eLen++] = '\n';
				lineCount = 0;
			}
		}
	    
		// The leftover 1 or 2 bytes are written into the last four slots by absolute index. The
		// first byte shifted by 10 and the second by 2 form an 18-bit value whose top, middle and
		// low 6 bits give up to three chars, with '=' filling the rest. So 4 input bytes end in
		// two '='.
		if (dataLength % 3 > 0) {
			int p = ((data[dataLength - (dataLength % 3)] & 0xFF) << 10) | ((dataLength % 3 ==2 ? (data[dataLength - 1] & 0xFF) << 2 : 0));
			encoded[encoded.length - 4] = ALPHABET[p >> 12];
			encoded[encoded.length - 3] = ALPHABET[(p >>> 6) & 0x3F];
			encoded[encoded.length - 2] = dataLength % 3 == 2 ? ALPHABET[p & 0x3F] : '=';
			encoded[encoded.length - 1] = '=';
		}
	    
		return encoded;
	}

	public static final String encodeToString(byte[] data, boolean lineSep) {
		return new String(encode(data, lineSep));
	}
	
}
