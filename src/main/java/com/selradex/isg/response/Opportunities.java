/*
 * Holds one promotion with its id, company id, and English and Turkish titles, descriptions,
 * categories and image URLs, plus an optional reuse deadline. Unlike Flight and Destination, it
 * leaves the language choice to the caller, exposing each text as separate En and Tr getters
 * instead of one getter that reads the current language.
 */
package com.selradex.isg.response;

import java.io.Serializable;

public class Opportunities implements Serializable {

    private String promotionId;

    private String companyId;

    private String titleEn;
    private String titleTr;

    private String descriptionEn;
    private String descriptionTr;

    /**
     * The category pair is public and has no getter or setter, unlike every other field here.
     */
    public String categoryEn;
    public String categoryTr;

    private String imageUrlEn;
    private String imageUrlTr;

    /**
     * Boxed Integer, so it stays null when absent; unboxing it to int without a check throws a
     * NullPointerException.
     */
    private Integer reuseDeadline;

    public String getCompanyId() {
        return companyId;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionTr() {
        return descriptionTr;
    }

    public String getImageUrlEn() {
        return imageUrlEn;
    }

    public String getImageUrlTr() {
        return imageUrlTr;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public Integer getReuseDeadline() {
        return reuseDeadline;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleTr() {
        return titleTr;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setDescriptionTr(String descriptionTr) {
        this.descriptionTr = descriptionTr;
    }

    public void setImageUrlEn(String imageUrlEn) {
        this.imageUrlEn = imageUrlEn;
    }

    public void setImageUrlTr(String imageUrlTr) {
        this.imageUrlTr = imageUrlTr;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setReuseDeadline(Integer reuseDeadline) {
        this.reuseDeadline = reuseDeadline;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleTr(String titleTr) {
        this.titleTr = titleTr;
    }
}
