/*
 * Serializable card record whose number, user, name and balance default to empty strings.
 */
package com.bralavan.warehouse.bean

import java.io.Serializable

data class BralaVanCardInfo (
    val cardNo : String = "",
    val userid : String = "",
    val username : String = "",
    val balance : String = ""
): Serializable
