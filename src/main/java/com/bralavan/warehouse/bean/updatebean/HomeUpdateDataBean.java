/*
 * Holds a decoded JSON payload made of two lists of category entries and one member record. Gson
 * fills each field from the key named in its @SerializedName, and the getters and setters only
 * read and write those fields, with no defaults or checks. The outer class and both nested classes
 * implement Serializable, so the whole object graph can go through Java serialization as long as
 * the list instances it holds are serializable too.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeUpdateDataBean implements Serializable {

    /**
     * Bound to the JSON key spelled exactly "categry19". The field can be renamed freely, but the
     * annotation string must keep matching the key the server sends, or the list stays null.
     */
    @SerializedName("categry19")
    private List<CategoryDTO> categry19;
    /**
     * Uses the same element type as categry19 but is filled from its own key. When the key is
     * absent the field is null rather than an empty list, so callers must check it before
     * iterating.
     */
    @SerializedName("categry23")
    private List<CategoryDTO> categry23;
    /**
     * Null when the payload has no member object; nothing here creates an empty MemberDTO.
     */
    @SerializedName("member")
    private MemberDTO member;

    public List<CategoryDTO> getCategry19() {
        return categry19;
    }

    public void setCategry19(List<CategoryDTO> categry19) {
        this.categry19 = categry19;
    }

    public List<CategoryDTO> getCategry23() {
        return categry23;
    }

    public void setCategry23(List<CategoryDTO> categry23) {
        this.categry23 = categry23;
    }

    public MemberDTO getMember() {
        return member;
    }

    public void setMember(MemberDTO member) {
        this.member = member;
    }

    /**
     * One entry in either category list. articleId is a boxed Integer, so a missing key reads back
     * as null. createTime stays the raw string from the payload and is never parsed.
     */
    public static class CategoryDTO implements Serializable {
        @SerializedName("articleId")
        private Integer articleId;
        @SerializedName("title")
        private String title;
        @SerializedName("titleImageUrl")
        private String titleImageUrl;
        @SerializedName("secTitle")
        private String secTitle;
        @SerializedName("createTime")
        private String createTime;

        public Integer getArticleId() {
            return articleId;
        }

        public void setArticleId(Integer articleId) {
            this.articleId = articleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleImageUrl() {
            return titleImageUrl;
        }

        public void setTitleImageUrl(String titleImageUrl) {
            this.titleImageUrl = titleImageUrl;
        }

        public String getSecTitle() {
            return secTitle;
        }

        public void setSecTitle(String secTitle) {
            this.secTitle = secTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * The six numeric fields are primitive doubles, so a missing or null key leaves them at 0.0
     * rather than null. A reader therefore cannot tell an absent value from a real zero. The three
     * string fields stay null when absent.
     */
    public static class MemberDTO implements Serializable {
        @SerializedName("sumV")
        private double sumV;
        @SerializedName("balance")
        private double balance;
        @SerializedName("checkV")
        private double checkV;
        @SerializedName("otherV")
        private double otherV;
        @SerializedName("shopV")
        private double shopV;
        @SerializedName("groupV")
        private double groupV;
        @SerializedName("trueName")
        private String trueName;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("levelPic")
        private String levelPic;

        public double getSumV() {
            return sumV;
        }

        public void setSumV(double sumV) {
            this.sumV = sumV;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getCheckV() {
            return checkV;
        }

        public void setCheckV(double checkV) {
            this.checkV = checkV;
        }

        public double getOtherV() {
            return otherV;
        }

        public void setOtherV(double otherV) {
            this.otherV = otherV;
        }

        public double getShopV() {
            return shopV;
        }

        public void setShopV(double shopV) {
            this.shopV = shopV;
        }

        public double getGroupV() {
            return groupV;
        }

        public void setGroupV(double groupV) {
            this.groupV = groupV;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLevelPic() {
            return levelPic;
        }

        public void setLevelPic(String levelPic) {
            this.levelPic = levelPic;
        }
    }
}
