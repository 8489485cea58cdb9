/*
 * Pairs an int foodsEvaluateId with the reply text, which is held in replayContent.
 */
package com.bralavan.warehouse.bean.body;

public class OMYOCommitEvaluationReplyBody {
    public int foodsEvaluateId;

    public String replayContent;
}
