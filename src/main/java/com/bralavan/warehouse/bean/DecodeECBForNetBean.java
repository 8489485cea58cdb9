package com.bralavan.warehouse.bean;

/**
 * The server's decoding of a scanned QR code; body is the decoded text.
 */
public class DecodeECBForNetBean {
    private String body;

    public String getBody() {
        return body;
    }
}
