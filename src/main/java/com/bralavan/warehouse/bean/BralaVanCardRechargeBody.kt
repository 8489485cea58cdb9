/*
 * Recharge request carrying the amount as a string, with bankId defaulting to 760 unless given.
 */
package com.bralavan.warehouse.bean

import java.io.Serializable

data class BralaVanCardRechargeBody(
    val amt : String = "",
    val bankId : Int = 760
): Serializable
