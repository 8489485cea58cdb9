package com.fenvera.bralavan.bean

/**
 * Every field defaults to an empty string, so a no-argument instance can be built.
 */
data class VerifyNotAuto(
    //身份证
    var idCard:String="",
    //身份证正面图片链接
    var idImg1:String="",
    //身份证背面图片链接
    var idImg2:String="",
    //真实姓名
    var realName:String=""
)
