/*
 * Carries one token, set only by the constructor and never exposed by a getter.
 */
package com.bralavan.warehouse.bean.updatebean.body;

import java.io.Serializable;

public class LogoutBody implements Serializable {
    String token;

    public LogoutBody(String token) {
        this.token = token;
    }
}
