/*
 * Holds one package-private token, set only through the constructor and exposed by no getter.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class LogoutBody implements Serializable {
    String token;

    public LogoutBody(String token) {
        this.token = token;
    }
}
