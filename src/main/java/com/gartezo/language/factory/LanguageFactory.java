/*
 * Turns an integer language code from Const into a new Language object. Each call builds a fresh
 * instance. A code with no case below, such as 11 or any value outside 0 to 10, gives null.
 */
package com.gartezo.language.factory;

import com.telrotor.Const.Const;

import org.gartezo.language.Language;
import org.gartezo.language.LanguageDK;
import org.gartezo.language.LanguageDe;
import org.gartezo.language.LanguageEs;
import org.gartezo.language.LanguageFi;
import org.gartezo.language.LanguageFr;
import org.gartezo.language.LanguageIt;
import org.gartezo.language.LanguageNl;
import org.gartezo.language.LanguageNo;
import org.gartezo.language.LanguageRu;
import org.gartezo.language.LanguageSe;
import org.gartezo.language.LanguageUs;

public class LanguageFactory {
    /**
     * The method is static synchronized, so calls lock on the LanguageFactory class. Only one
     * thread at a time can run this switch.
     */
    public synchronized  static Language createLanguage(int languagetype)
    {
    	Language language = null;
    	
        // Case labels must be compile-time int constants, so the Const language codes have to stay
        // static final ints with distinct values.
        switch(languagetype)
        {
            case Const.US_LANGUAGE:
                language= new LanguageUs();
                break;
            case Const.FR_LANGUAGE:
            	language= new LanguageFr();
                break;
            case Const.RU_LANGUAGE:
            	language= new LanguageRu();
                break;
            case Const.DK_LANGUAGE:
            	language= new LanguageDK();
                break;
            case Const.NL_LANGUAGE:
            	language= new LanguageNl();
                break;
            case Const.IT_LANGUAGE:
            	language= new LanguageIt();
                break;
            case Const.SE_LANGUAGE:
            	language= new LanguageSe();
                break;
            case Const.DE_LANGUAGE:
            	language= new LanguageDe();
                break;
            case Const.ES_LANGUAGE:
            	language= new LanguageEs();
                break;
            case Const.FI_LANGUAGE:
            	language= new LanguageFi();
                break;
            case Const.NO_LANGUAGE:
            	language= new LanguageNo();
                break;
        }
        // Stays null when no case matched, so callers must check for null before using the result.
        return language;
    }
}
