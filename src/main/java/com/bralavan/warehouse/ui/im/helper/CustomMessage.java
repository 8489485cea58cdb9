package com.bralavan.warehouse.ui.im.helper;

/**
 * Payload of a custom IM message, sent and read as JSON. version selects how it is drawn;
 * version 1 shows text, with link opened on tap.
 */
public class CustomMessage {
    public int version;
    public String text;
    public String link;
}
