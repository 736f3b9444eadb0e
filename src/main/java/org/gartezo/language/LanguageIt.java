/*
 * Italian headers for the nine command keys, in Language's parameter order, password first.
 */
package org.gartezo.language;

/**
 * Italian command headers.
 */
public class LanguageIt extends Language {

	public LanguageIt() {
		super("Codice centrale:",
				"Ritardo ingresso:",
				"Ritardo uscita:",
				"Nomi zone:",
				"SMS RFID:",
				"Volume sirena:",
				"Durata sirena:",
				"Numeri chiamata allarme:",
				"Numeri SMS allarme:");
	}
}
