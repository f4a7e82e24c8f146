/*
 * Groups a token with a single name-and-surname string and an email, all public fields assigned by
 * the constructor in that order.
 */
package com.selradex.isg.network.variable;

public class UpdateUserVariables {
    public String token;
    public String nameAndSurname;
    public String email;

    public UpdateUserVariables(String token, String nameAndSurname, String email) {
        this.token = token;
        this.nameAndSurname = nameAndSurname;
        this.email = email;
    }
}
