/*
 * Holds the user reply: data.user gives nameAndSurname, email and phoneNumber, all as strings.
 */
package com.selradex.isg.network.response;

public class UserResponse {

    public Data data;

    public static class Data {

        public User user;
    }

    public static class User {

        public String nameAndSurname;

        public String email;

        public String phoneNumber;
    }
}
