/*
 * French headers for the nine command keys, in Language's parameter order, password first.
 */
package org.gartezo.language;

/**
 * French command headers.
 */
public class LanguageFr extends Language {

	public LanguageFr() {
		super("Mot de passe:",
				"Délai d'entrée:",
				"Délai de sortie:",
				"Noms des zones:",
				"SMS RFID:",
				"Volume sirène:",
				"Durée sirène:",
				"Numéros d'appel d'alarme:",
				"Numéros SMS d'alarme:");
	}
}
