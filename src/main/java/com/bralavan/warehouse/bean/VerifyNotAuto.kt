/*
 * Mutable holder for an ID number, two image fields and a real name, each defaulting to empty.
 */
package com.bralavan.warehouse.bean

data class VerifyNotAuto(
    var idCard: String = "",
    var idImg1: String = "",
    var idImg2: String = "",
    var realName: String = ""
)
