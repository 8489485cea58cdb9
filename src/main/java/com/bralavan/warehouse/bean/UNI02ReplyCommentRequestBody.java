/*
 * Request body sending explainContent as the text for the evaluation given by evaluateId.
 */
package com.bralavan.warehouse.bean;

public class UNI02ReplyCommentRequestBody {
    public int evaluateId;
    public String explainContent;
}
