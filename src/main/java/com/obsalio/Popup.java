package com.obsalio;

import com.google.gson.JsonObject;

/**
 * A popup waiting to be presented: its push ids, its action and when it expires (epoch ms, 0 for
 * never).
 */
public class Popup {
    private final String id;
    private final String instanceId;
    private final JsonObject action;
    private final long expiration;
    private final boolean canPopupOnHome;

    public Popup(String id, String instanceId, JsonObject action, long expiration, boolean canPopupOnHome) {
        this.id = id;
        this.instanceId = instanceId;
        this.action = action;
        this.expiration = expiration;
        this.canPopupOnHome = canPopupOnHome;
    }

    public String getId() {
        return id;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public JsonObject getAction() {
        return action;
    }

    public boolean canPopupOnHome() {
        return canPopupOnHome;
    }

    public boolean isExpired() {
        return expiration > 0 && expiration < System.currentTimeMillis();
    }
}
