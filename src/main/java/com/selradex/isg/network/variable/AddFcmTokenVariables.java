/*
 * Pairs a token with an FCM token, both public fields set by the constructor.
 */
package com.selradex.isg.network.variable;

public class AddFcmTokenVariables {
    public String token;
    public String fcmToken;

    public AddFcmTokenVariables(String token, String fcmToken) {
        this.token = token;
        this.fcmToken = fcmToken;
    }
}
