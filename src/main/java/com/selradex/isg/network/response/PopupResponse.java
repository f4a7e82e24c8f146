/*
 * Holds the popup reply at data.popup: an id, a target type and target, and title, body and image
 * URL each in Tr and En variants.
 */
package com.selradex.isg.network.response;

import java.io.Serializable;

public class PopupResponse {

    public Data data;

    public static class Data {

        public Popup popup;
    }

    public static class Popup implements Serializable {

        public String id;
        public String targetType;
        public String target;
        public String titleTr;
        public String titleEn;
        public String bodyTr;
        public String bodyEn;
        public String imageUrlTr;
        public String imageUrlEn;
    }
}
