/*
 * Holds the user-update reply; the nested field is user, not updateUser, holding nameAndSurname
 * and email.
 */
package com.selradex.isg.network.response;

public class UpdateUserResponse {

    public Data data;

    public static class Data {

        public UpdateUser user;
    }

    public static class UpdateUser {

        public String nameAndSurname;

        public String email;
    }
}
