/*
 * Serializable order row; the amount is a Double defaulting to 0.0, and the other fields are empty
 * strings.
 */
package com.bralavan.warehouse.bean

import java.io.Serializable

data class BralaVanCardItemInfo(
    val orderSn : String = "",
    val orderDate : String = "",
    val amt : Double = 0.0,
    val orderTypeName : String = "",
    val orderStatusName : String = ""
): Serializable
