package com.bralavan.warehouse.bean

/**
 * A home tab: its label and the drawable resource id of its icon.
 */
data class HomeTabData(
    val str: String = "",
    val img: Int = 0
)
