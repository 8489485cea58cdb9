/*
 * Collects string keys, numeric codes and display messages in one singleton, covering request and
 * result codes, SMS purpose codes, stored coordinate keys, language choices and settings switch
 * keys. Const members are inlined where used, while the var members are mutable state shared
 * across the process. Many names and values match those in Constant, but the two objects are
 * separate, so a change to one leaves the other as it is.
 */
package com.bralavan.warehouse.constant

object DkConstant {
    const val SDPAYTAG="SDPay"

    const val QRDDECODEKEY="YOUR_QR_DECODE_KEY"

    /**
     * 0X65 is hex for 101.
     */
    const val REQUEST_CODE = 0X65
    const val RESULT_CODE = -1
    const val RESULT_PHOTO_SUCCESS = -2
    const val RESULT_LOGIN_SUCCESS = -3
    const val TYPE = "type"

    /**
     *  第三方登陆参数
     */
     const val WX_APP_ID = "YOUR_WX_APP_ID"
     const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"

    const val ACCESS_TOKEN = "access_token"
    const val CLIENT_TYPE = "android"
    const val PHOTO = "photo"
    const val IS_FIRST = "isFirst"
    const val USER_NAME = "userName"
    const val TOKEN = "token"
     const val TOKEN_BRALAVAN = "token_bralavan"
    const val UPLOAD_IMAGE = "upload_image"
    const val MESSAGE_NET_ERROR = "网络异常"
    const val MESSAGE_CONNECT_ERROR = "网络连接异常"
    const val MESSAGE_TIMEOUT_ERROR = "网络请求超时"
    const val MESSAGE_DATA_ERROR = "数据解析异常"
    const val MODEL = "model"

    const val OFFLINE_GOODID = "OFFLINE_GOODID"
    const val POSITION_IMG="POSITION_IMG"
    const val STORE_ID = "store_id"
    const val STORE_PHOTO = "store_photo"
    const val STATE_BUYSTATE = "STATE_BUYSTATE"
    const val ID_CARD = "ID_CARD"
    const val USER_PHONE = "USER_PHONE"
    const val USER_ID = "user_id"
    const val CITY_ID = "CITY_ID"
    const val INVITE_RULE = "invite_rule"
    const val STORE_COLLECT = "store_collect"
    const val HEADER_PIC = "header_pic"
    const val OPEN_ID = "open_id"
    const val ENTERPRISE_SATE = "enterpriseSate"
    const val SMS_TYPE_REGISTER = 1 //普通短信登陆 注册
    const val SMS_TYPE_LOGIN = 2 //普通短信登陆 登陆
    const val SMS_TYPE_FINDPASSWORD = 3 //忘记密码
    const val SMS_TYPE_BIND_PHONE = 4 //绑定手机号
    const val SMS_TYPE_SAVE_CHECK = 5 //账号注销
    const val SMS_TYPE_ACTICITY_REGISTER = 10 //活动报名使用
    const val CAPTCHA_KEY = "captchaKey"
    const val CAPTCHA_VAL = "captchaVal"
    const val KEY_HISTORY = "key_search_history"

    const val SEARCH_HISTORY="search_history"

    const val SEARCH_SELECT_CACHEBEAN="SearchSelectCacheBean"
    const val ERROR_ADAPTER="error_adapter"
    /**
     * These mutable fields start at 0 and are separate from the like-named fields in Constant, so
     * writing one here does not change the other.
     */
    var MyCollection_Goods=0
    var MyCollection_Florists=0
    var MyCollection_Stores=0
    var MyCollection_Articles=0
    const val SEND_CODE_SUCCESS = "验证码发送成功"
    const val SEND_CODE_FAILURE = "验证码发送失败"
    const val HOME_GOODS = "home_goods"
    const val NEW_GOODS = "new_goods"
    const val CONTENT_DATA="content_data"
    const val IS_FAVORITE="is_favorite"

    //字体大小
    const val FONT_SIZE = "font_size"
    const val IS_REAL = "key_isReal"
    const val REALNAME = "key_realname"
    const val MOBILE = "key_mobile"
    const val MEMBERID = "member_id"
    const val MEMBERNAME = "member_name"
    const val INVITEDID = "key_invitedid"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    const val CTLAT = "ChainThingLat"
    const val CTLON = "ChainThingLon"
    const val LOCATION_ADDRESS = "location_address"
    const val CTADDRESSNAME = "ChainThingAddressName"
    const val OMYOLAT = "OMYOLat"
    const val OMYOLON = "OMYOLon"
    const val FLAGLAT = "FlagLat"
    const val FLAGLON = "FlagLon"

    const val CHAT_INFO = "chatInfo"
    /**
     * Held as the String "10" rather than an Int, so code that needs to do arithmetic with it must
     * parse it first.
     */
    const val PAGE_SIZE = "10"

    //语言选择设置
    const val LANGUAGE_FOLLOW_SYSTEM = 0
    /**
     * Values 0, 1 and 2 are the only language choices defined, so any other stored Int matches
     * none of these names.
     */
    const val LANGUAGE_EN = 1
    const val LANGUAGE_CHINESE_SIMPLIFIED = 2

    //是否打开语音 开关
    @JvmField
    var SWITCH_VOICE = "switch_voice"

    //推送设置开关
    @JvmField
    var SWITCH_PUSH = "switch_push"

    //推荐购买开关
    @JvmField
    var SWITCH_RECOMMEND = "switch_recommend"
    //字体设置
    var FRONT_ACTION = "font.TYPEFACE_CHANGE"
    var FRONT_SYSTEM = "NotoSerif-Regular.ttf"
    var FRONT_CI_HAI = "SPTICIHAISONG2017.TTF"

    //服务器地址配置
    const val NET_IP = "net_ip"


    /**
     * This is a separate type from Constant.SHOW_ACTIVITY, but the key strings are the same, so
     * code using either one reads and writes the same keys.
     */
    object SHOW_ACTIVITY {
        const val BUNDLE = "BUNDLE"
        const val CLASSNAME = "CLASSNAME"
    }
}
