/*
 * Holds one moments post with its author, counters, and nested comment, like and image lists, all
 * as plain public fields with no behaviour, so callers read and write it directly. Each comment
 * carries its own replies in commentReply. A reply's own commentReply is typed Object, so the
 * typed nesting stops at two levels. Unset int and boolean fields read as 0 and false, while unset
 * strings and lists stay null, so callers must null-check the lists before iterating.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class MomentsInfoBean {

    public int memberId;
    public int sourceId;
    public String memberName;
    public String memberAvatar;
    public String memberAvatarUrl;
    public String address;
    public int type;
    public String title;
    public String content;
    public long momentsCreateTime;
    public int momentsId;
    public int commentNumber;
    public int laudNumber;
    public boolean isLaud;
    public String trueName;
    public boolean isFollow;
    public List<MomentsCommentsBean> momentsComments;
    public List<LaudOutsBean> laudOuts;
    /**
     * imageList and imageListUrl are separate lists, and nothing here ties their sizes or order
     * together.
     */
    public List<String> imageList;
    public List<String> imageListUrl;
    public List<CommentMemberOutsBean> commentMemberOuts;

    public static class MomentsCommentsBean {

        public int memberId;
        public String memberName;
        public String memberAvatar;
        public String memberAvatarUrl;
        public long createTime;
        public String commentContent;
        public int commentId;
        public int sourceId;
        public int beMemberId;
        /**
         * beMemberName and beMemberAvatar are Object here but String in CommentReplyBean, so
         * values from this level need a type check before they are used as text.
         */
        public Object beMemberName;
        public Object beMemberAvatar;
        public List<CommentReplyBean> commentReply;
        public int no;
        public String trueName;

        public static class CommentReplyBean {

            public int memberId;
            public String memberName;
            public String memberAvatar;
            public String memberAvatarUrl;
            public long createTime;
            public boolean isEnd;
            public int commentId;
            public int sourceId;
            public int beMemberId;
            public String beMemberName;
            public Object commentReply;
            public String commentContent;
            public String beMemberAvatar;
            public String beMemberAvatarUrl;
            public String trueName;
        }
    }

    public static class LaudOutsBean {

        public int memberId;
        public int no;
        public String memberAvatar;
        public String memberAvatarUrl;
    }

    /**
     * Carries the same comment fields as MomentsCommentsBean except no and trueName, and leaves
     * commentReply untyped.
     */
    public static class CommentMemberOutsBean {

        public int memberId;
        public String memberName;
        public String memberAvatar;
        public String memberAvatarUrl;
        public long createTime;
        public String commentContent;
        public int commentId;
        public int sourceId;
        public int beMemberId;
        public Object beMemberName;
        public Object beMemberAvatar;
        public Object commentReply;
    }
}
