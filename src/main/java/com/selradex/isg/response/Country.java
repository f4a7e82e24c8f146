/*
 * Plain holder for a dial code, name and code, all public strings with no constructor logic.
 */
package com.selradex.isg.response;

public class Country {
    public String dial_code;
    public String name;
    public String code;
}
