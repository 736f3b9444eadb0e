/*
 * Swedish headers for the nine command keys, in Language's parameter order, password first.
 */
package org.gartezo.language;

/**
 * Swedish command headers.
 */
public class LanguageSe extends Language {

	public LanguageSe() {
		super("Lösenord:",
				"Inpasseringsfördröjning:",
				"Utpasseringsfördröjning:",
				"Zonnamn:",
				"RFID-SMS:",
				"Sirenvolym:",
				"Sirentid:",
				"Larmsamtalsnummer:",
				"Larm-SMS-nummer:");
	}
}
