/*
 * Serializable user profile with no defaults, so all four strings must be supplied.
 */
package com.bralavan.warehouse.bean

import java.io.Serializable

data class WechatUserInfo(
    val NickName : String,
    val HeadImgUrl : String,
    val Unionid : String,
    val Openid : String
):Serializable
