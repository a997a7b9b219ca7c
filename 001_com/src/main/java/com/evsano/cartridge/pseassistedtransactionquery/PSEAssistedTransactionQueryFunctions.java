package com.evsano.cartridge.pseassistedtransactionquery;

import java.nio.charset.Charset;

/**
 * Formula functions of the PSE assisted transaction query cartridge.
 */
public class PSEAssistedTransactionQueryFunctions {

	private static final Charset CP1252 = Charset.forName("windows-1252");

	/**
	 * Puts back each UTF-8 encoded letter that was read as two single-byte characters (ISO-8859-1
	 * or windows-1252): "NÃºmero" becomes "Número". Any other text is returned unchanged; null
	 * gives null.
	 */
	public static String ReplaceASCIIToUTF8(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char lead = text.charAt(i);
			int trail = i + 1 < text.length() ? toByte(text.charAt(i + 1)) : -1;
			// A 2-byte UTF-8 sequence: lead byte C2..DF, continuation byte 80..BF.
			if (lead >= 0xC2 && lead <= 0xDF && trail >= 0x80 && trail <= 0xBF) {
				out.append((char) (((lead & 0x1F) << 6) | (trail & 0x3F)));
				i++;
			} else {
				out.append(lead);
			}
		}
		return out.toString();
	}

	/** The single byte a character stands for, or -1 when it has none. */
	private static int toByte(char c) {
		if (c <= 0xFF) {
			return c;
		}
		byte[] b = String.valueOf(c).getBytes(CP1252);
		return b.length == 1 && b[0] != '?' ? b[0] & 0xFF : -1;
	}
}
