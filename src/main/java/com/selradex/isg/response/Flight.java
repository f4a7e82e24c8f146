/*
 * Models one flight decoded from short keys such as FId or Tm, with Jackson and Gson annotations
 * naming the same key for each field. Language-aware getters choose the Turkish or English field
 * through MainApplication.getLanguage, and the hour getters scale the stored times by 1000 before
 * formatting them with DateFormatter. Equality and hashing rest only on id, so two records with
 * the same id are equal even if every other field differs.
 */
package com.selradex.isg.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.selradex.isg.MainApplication;

import java.io.Serializable;
import java.util.Locale;

import unnamed.DateFormatter;
import com.google.gson.annotations.SerializedName;

public class Flight implements Serializable {
    @JsonProperty("FId")
    @SerializedName(value = "FId")
    public String code;

    @JsonProperty("FType")
    @SerializedName(value = "FType")
    public String type;

    @JsonProperty("DTr")
    @SerializedName(value = "DTr")
    private String descTr;

    @JsonProperty("DEn")
    @SerializedName(value = "DEn")
    public String descEn;

    @JsonProperty("ATr")
    @SerializedName(value = "ATr")
    public String airlineTr;

    @JsonProperty("AEn")
    @SerializedName(value = "AEn")
    public String airlineEn;

    @JsonProperty("T")
    @SerializedName(value = "T")
    public String terminal;

    @JsonProperty("G")
    @SerializedName(value = "G")
    public String gate;

    @JsonProperty("C")
    @SerializedName(value = "C")
    public String counter;

    @JsonProperty("Cr")
    @SerializedName(value = "Cr")
    public String Carousel;

    /**
     * Scaled by 1000 in the hour getters: 1,700,000,000 becomes 1,700,000,000,000, computed in
     * long so it cannot overflow.
     */
    @JsonProperty("Tm")
    @SerializedName(value = "Tm")
    public long timeScheduled;

    /**
     * Zero means no estimate, and getEstimatedHour returns an empty string for it.
     */
    @JsonProperty("Tm2")
    @SerializedName(value = "Tm2")
    public long timeEstimated;

    /**
     * Unlike the fields above, id and Icao carry no key annotations, so each library falls back to
     * its default naming for them.
     */
    public String id;
    public String Icao;

    @JsonProperty("L")
    @SerializedName(value = "L")
    public Location location;

    @JsonProperty("REn")
    @SerializedName(value = "REn")
    private String routeEn;

    @JsonProperty("RTr")
    @SerializedName(value = "RTr")
    private String routeTr;

    @JsonProperty("AT")
    @SerializedName(value = "AT")
    public String aircraft;

    public String getAirline() {
        return MainApplication.getLanguage() == MainApplication.Language.TURKISH ? airlineTr : airlineEn;
    }

    public String getEstimatedHour() {
        // Checked first so a missing estimate yields an empty label instead of a formatted zero
        // time.
        if (timeEstimated == 0) return "";

        DateFormatter formatter = new DateFormatter(timeEstimated * 1000L);
        return formatter.format();
    }

    public String getRoute() {
        return MainApplication.getLanguage() == MainApplication.Language.TURKISH ? routeTr : routeEn;
    }

    /**
     * Uses routeEn whatever the language, lowercases it with the English locale so "I" never turns
     * into a dotless i under a Turkish default, then strips spaces: "New York" gives "newyork".
     * routeEn must be non-null.
     */
    public String getRouteName() {
        return routeEn.toLowerCase(Locale.ENGLISH).replace(" ", "");
    }

    public String getScheduledHour() {
        // No zero check here, unlike getEstimatedHour, so a zero time is still formatted.
        DateFormatter formatter = new DateFormatter(timeScheduled * 1000L);
        return formatter.format();
    }

    public String getStatus() {
        return MainApplication.getLanguage() == MainApplication.Language.TURKISH ? descTr : descEn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Flight flight = (Flight) o;

        // id must be non-null here and in hashCode, or a NullPointerException is thrown; code and
        // the other fields are not compared.
        return id.equals(flight.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * These fields have only Jackson names; there are no Gson annotations on them.
     */
    public static class Location implements Serializable {
        @JsonProperty("lt")
        public float lat;

        @JsonProperty("ln")
        public float lng;

        @JsonProperty("s")
        public int speed;

        @JsonProperty("t")
        public int track;

        @JsonProperty("a")
        public int altitude;
    }
}
