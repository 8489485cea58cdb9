/*
 * Holds app-wide keys, codes and messages as constants in one singleton, so screens, network code
 * and storage can share the same names instead of repeating literals. Const members are inlined at
 * each use. The four MyCollection fields are mutable and shared by every caller in the process.
 * Grouped keys sit in nested types reached by qualified names, such as Constant.BundleKey.Id.
 */
package com.bralavan.warehouse.constant

object Constant {
    /**
     * Hex literal: 0X65 is 101 in decimal, so a caller matching a returned request must compare
     * against this same value.
     */
    const val REQUEST_CODE = 0X65
    /**
     * -1 equals Android's Activity.RESULT_OK, so checking against either gives the same answer;
     * the two codes below are also negative, which keeps them apart from RESULT_OK and from
     * RESULT_CANCELED (0).
     */
    const val RESULT_CODE = -1
    const val RESULT_PHOTO_SUCCESS = -2
    const val RESULT_LOGIN_SUCCESS = -3
    const val TYPE = "type"
    const val ACCESS_TOKEN = "access_token"
    const val CLIENT_TYPE = "android"
    const val PHOTO = "photo"
    const val IS_FIRST = "isFirst"
    const val USER_NAME = "userName"
    const val TOKEN = "token"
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
    const val CITY_ID = "CITY_ID"
    const val INVITE_RULE = "invite_rule"
    const val STORE_COLLECT = "store_collect"
    const val HEADER_PIC = "header_pic"
    const val CAPTCHA_KEY="captchaKey"
    const val CAPTCHA_VAL="captchaVal"
    const val OPEN_ID="open_id"
    const val ENTERPRISE_SATE = "enterpriseSate"
    /**
     * These are plain Ints; 6 to 9 are not defined here, so a value such as 7 matches none of
     * these names.
     */
    const val SMS_TYPE_REGISTER = 1 //普通短信登陆 注册
    const val SMS_TYPE_LOGIN = 2 //普通短信登陆 登陆
    const val SMS_TYPE_FINDPASSWORD = 3 //忘记密码
    const val SMS_TYPE_BIND_PHONE = 4 //绑定手机号
    const val SMS_TYPE_SAVE_CHECK = 5 //账号注销
    const val SMS_TYPE_ACTICITY_REGISTER = 10 //活动报名使用
    const val APP_ID="YOUR_WX_APP_ID"//应用ID
    const val APP_SECRET="YOUR_WX_APP_SECRET"//应用密钥

    const val SEARCH_HISTORY="search_history"

    const val SEARCH_SELECT_CACHEBEAN="SearchSelectCacheBean"

    const val AdSplash="10233"
    const val AdReward="10232"
    const val AdNative="10234"

    /**
     * Unlike the const members, these are var and start at 0 each time the process starts; any
     * code can overwrite them.
     */
    var MyCollection_Goods=0
    var MyCollection_Florists=0
    var MyCollection_Stores=0
    var MyCollection_Articles=0

    const val MANGO_APP_ID = "YOUR_MANGO_APP_ID"
    const val MANGO_APP_KEY = "YOUR_MANGO_APP_KEY"

    const val SDKAPPID = 0 // SDKAppID
    const val SEND_CODE_SUCCESS = "验证码发送成功"
    const val SEND_CODE_FAILURE = "验证码发送失败"
    const val HOME_GOODS = "home_goods"
    const val NEW_GOODS = "new_goods"
    const val CONTENT_DATA="content_data"
    const val IS_FAVORITE="is_favorite"

    const val HF_APP_NAME="YOUR_HF_APP_NAME"
    interface BundleKey {
        /**
         * The companion object lets these keys be read through the interface name, as
         * Constant.BundleKey.OrderId, without any instance.
         */
        companion object {
            const val Bean = "bean"
            const val Id = "id"
            const val OrderId = "order_id"
            const val PayPrice="pay_price"
            const val PrentBean="prent_bean"
            const val toResult="toResult"
            const val ProjectId="ProjectId"
        }
    }

    interface AgentMap {
        companion object {
            const val SaveTime = "map_data_save_time"
            const val MapData = "map_data"
        }
    }
    object SHOW_ACTIVITY {
        const val BUNDLE = "BUNDLE"
        const val CLASSNAME = "CLASSNAME"
    }
}
