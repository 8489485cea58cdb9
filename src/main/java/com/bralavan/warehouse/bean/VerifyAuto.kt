package com.bralavan.warehouse.bean

/**
 * Body of the automatic real-name check: ID card number and name.
 */
data class VerifyAuto(
    val idCard: String = "",
    val realName: String = ""
)
