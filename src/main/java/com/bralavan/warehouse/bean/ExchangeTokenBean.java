/*
 * Nests a token record inside body inside a code and msg envelope, so the token string is read as
 * body.token.token; code, memberId and tokenId are primitive ints that read 0 rather than null
 * when unset.
 */
package com.bralavan.warehouse.bean;

public class ExchangeTokenBean {
    public int code;
    public String msg;
    public BodyBean body;


    public static class BodyBean {

        public TokenBean token;


        public static class TokenBean {

            public String token;
            public int memberId;
            public String memberName;
            public int tokenId;
            public String clientType;
            public String createTime;
            public String lastLoginTime;

        }
    }
}
