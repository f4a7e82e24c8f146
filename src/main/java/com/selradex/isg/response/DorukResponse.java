/*
 * Carries a success flag and a nested WsReturn with a message code, connect URL, time left,
 * disconnect value and two flags. Nothing ties WsReturn to Success, so it may be null either way.
 */
package com.selradex.isg.response;

import java.io.Serializable;

public class DorukResponse implements Serializable {

    public static class DorukWsReturn implements Serializable {
        public String MessageCode;
        public boolean MobileAuth;
        public String ConnectUrl;
        public String TimeLeft;
        public String DisConnect;
        public boolean HasOnline;
    }

    public boolean Success;
    public DorukWsReturn WsReturn;
}
