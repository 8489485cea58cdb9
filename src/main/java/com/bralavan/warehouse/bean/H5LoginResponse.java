/*
 * Gathers three sets of fields in one object: member identity and token, a result set of Id, Data,
 * Success, Message and Code, and third-party profile fields such as openId, unionId, nickname and
 * headImgUrl. Every field is public and either boxed or a String, so any not filled stays null.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class H5LoginResponse implements Serializable {
    //返回token 参数
    public String memberId;
    public String memberName;
    public String token;
    public String inviteId;//推荐人用户ID

    public Integer Id;
    public String Data;
    public Boolean Success;
    public String Message;
    public Integer Code;

    public String accessToken;
    public String openId;
    public String unionId;
    public String nickname;
    public String headImgUrl;
    public Integer status;

    /**
     * Quotes most text fields but not memberId, inviteId or Data, so a memberId of 7 appears as
     * memberId=7 and a null one as memberId=null.
     */
    @Override
    public String toString() {
        return "H5LoginResponse{" +
                "memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", token='" + token + '\'' +
                ", inviteId=" + inviteId +
                ", Id=" + Id +
                ", Data=" + Data +
                ", Success=" + Success +
                ", Message='" + Message + '\'' +
                ", Code=" + Code +
                ", accessToken='" + accessToken + '\'' +
                ", openId='" + openId + '\'' +
                ", unionId='" + unionId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", status=" + status +
                '}';
    }
}
