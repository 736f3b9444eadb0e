/*
 * Spanish headers for the nine command keys, passed in Language's parameter order, password first.
 */
package org.gartezo.language;

/**
 * Spanish command headers.
 */
public class LanguageEs extends Language {

	public LanguageEs() {
		super("Contraseña:",
				"Retardo de entrada:",
				"Retardo de salida:",
				"Nombres de zonas:",
				"SMS RFID:",
				"Volumen de sirena:",
				"Tiempo de sirena:",
				"Números de llamada de alarma:",
				"Números SMS de alarma:");
	}
}
