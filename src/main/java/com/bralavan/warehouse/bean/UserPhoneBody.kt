package com.bralavan.warehouse.bean

/**
 * Body of the bind, unbind and change-phone requests. A change fills phoneCode2/smsId2 for the
 * old number first, then phone, phoneCode and smsId for the new one.
 */
data class UserPhoneBody(
    var phoneCode: String = "",
    var smsId: String = "",
    var phone: String = "",
    var pwd: String = "",
    var phoneCode2: String = "",
    var smsId2: String = ""
)
