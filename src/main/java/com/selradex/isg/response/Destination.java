/*
 * Describes a destination and its list of cities, each with Turkish and English names plus
 * queryable variants of those names. Every getter asks MainApplication for the current language
 * and returns the Turkish field only when it is TURKISH; any other language falls back to the
 * English field. Both classes are Serializable, so a whole destination with its cities can go
 * through Java serialization.
 */
package com.selradex.isg.response;

import com.selradex.isg.MainApplication;

import java.io.Serializable;
import java.util.ArrayList;

public class Destination implements Serializable {

    public String NTr;
    public String NTrQueryable;

    public String NEn;
    public String NEnQueryable;

    public ArrayList<City> Cities;

    /**
     * Mirrors the parent's name pairs and adds a details URL and a new flag.
     */
    public static class City implements Serializable {
        public String CNTr;
        public String CNTrQueryable;
        public String CNEn;
        public String CNEnQueryable;
        public String DetailsUrl;
        public boolean IsNew;

        public String getName() {
            // The language is read on every call, so after a language switch the next call returns
            // the other field.
            return MainApplication.getLanguage() == MainApplication.Language.TURKISH ? CNTr : CNEn;
        }

        public String getNameQueryable() {
            return MainApplication.getLanguage() == MainApplication.Language.TURKISH ? CNTrQueryable : CNEnQueryable;
        }
    }

    public String getName() {
        return MainApplication.getLanguage() == MainApplication.Language.TURKISH ? NTr : NEn;
    }

    public String getNameQueryable() {
        return MainApplication.getLanguage() == MainApplication.Language.TURKISH ? NTrQueryable : NEnQueryable;
    }
}
