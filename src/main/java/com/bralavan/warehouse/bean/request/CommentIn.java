/*
 * Comment input of momentsId, content and beCommentId; unset int ids read 0.
 */
package com.bralavan.warehouse.bean.request;

/**
 * @desc 评论请求参数
 */
public class CommentIn {

    public int momentsId;
    public String content;
    public int beCommentId;

}
