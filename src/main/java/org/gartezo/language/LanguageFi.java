/*
 * Finnish headers for the nine command keys, passed in Language's parameter order, password first.
 */
package org.gartezo.language;

/**
 * Finnish command headers.
 */
public class LanguageFi extends Language {

	public LanguageFi() {
		super("Salasana:",
				"Sisääntuloviive:",
				"Poistumisviive:",
				"Alueiden nimet:",
				"RFID-tekstiviesti:",
				"Sireenin äänenvoimakkuus:",
				"Sireenin kesto:",
				"Hälytyssoittonumerot:",
				"Hälytysviestinumerot:");
	}
}
