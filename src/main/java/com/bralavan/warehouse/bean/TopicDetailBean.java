/*
 * One topic with author details, like state, counts and a list of child entries.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class TopicDetailBean {

    public int id;
    public int userId;
    public String avatar;
    public String nickname;
    public String time;
    public boolean isCourseMember;
    public boolean isBodyMember;
    public String content;
    public boolean isLike;
    public int likeCount;
    public int commentCount;
    public List<ChildListBean> childList;

    /**
     * A child entry lacks childList and commentCount, so nesting stops one level down. It adds
     * isTeacher, which the parent does not have.
     */
    public static class ChildListBean {

        public int id;
        public int userId;
        public String avatar;
        public String nickname;
        public String content;
        public int likeCount;
        public boolean isLike;
        public String time;
        public boolean isTeacher;
        public boolean isCourseMember;
        public boolean isBodyMember;
    }
}
