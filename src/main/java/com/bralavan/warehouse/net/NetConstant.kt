package com.bralavan.warehouse.net

import com.bralavan.warehouse.BuildConfig

/**
 * Each nested interface holds only a companion of constants and works as a namespace, so values
 * are read as, for example, NetConstant.BankId.balance.
 */
object NetConstant {
    const val URL_DEV = "http://api.backend.example"
    const val BASE_IMAGE_URL = "https://pic7.shopapp.example//"

    const val READ_TIMEOUT = 60L
    const val CONNECT_TIMEOUT = 60L

    const val ERROR_NET = "网络异常"

    const val LoginType = "UNI9" //登录平台号

    //添加登录方式 =============
    const val LoginModeByAccountPsw = 0 //账号密码登录
    const val LoginModeByWechat = 2 //微信登录
    const val LoginModeByPhoneCode = 3 //手机号验证码登录

    //默认图片
    const val Default_IMG =
        "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.pconline.com.cn%2Fimages%2Fupload%2Fupc%2Ftx%2Fphotoblog%2F1307%2F18%2Fc2%2F23457640_23457640_1374118016783.jpg&refer=http%3A%2F%2Fimg.pconline.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1626319968&t=3a3053bfefbc8843fae188f0fb7fd7e8"

    //模版类型
    interface TemplateId {
        companion object {
            const val TemplateId_1 = 1
            const val TemplateId_2 = 2
            const val TemplateId_3 = 3
            const val TemplateId_4 = 4
            const val TemplateId_5 = 5
            const val TemplateId_6 = 6
            const val TemplateId_7 = 7
            const val TemplateId_8 = 8
            const val TemplateId_9 = 9
            const val TemplateId_10 = 10
            const val TemplateId_11 = 11 //看你想唱
        }
    }


    //专卖店分类 Title
    interface AgentType {
        companion object {
            const val Province = 10 //省级（大区）
            const val City = 20  //市级（省级下面）
            const val Area = 30 //区域（市下面）
            /**
             * The value is negative so it cannot collide with the level codes 10, 20 and 30.
             */
            const val All = -99 //所有省级
        }
    }

    //银行ID
    interface BankId {
        companion object {
            /**
             * The ids are strings, not numbers, so they must be compared as strings ("99" is not
             * the Int 99).
             */
            const val weChat_App = "721" //微信支付App
            const val Ali_APP = "810" //支付宝App

            const val weChat_App_Sand = "741" //微信支付App(杉德)
            const val Ali_APP_Sand = "841" //支付宝App（杉德）
            const val balance = "99" //余额支付
            const val card_WuJiw = "98" //购物券支付
            const val weChat_APP_HF7 = "770" //微信H5支付（汇付7）
            const val weChat_APP_HF = "851" //微信APP支付（信联支控）
            const val Ali_APP_HF = "870" //支付宝H5支付（信联支控）
        }
    }

    //typeId
    interface TypeId {
        companion object {
            const val TypeId_APP = 0
            const val TypeId_WeChat = 1
            const val TypeId_H5 = 2
        }
    }

    //微店首页类型
    interface CloudStoreId {
        companion object {
            const val Furniture = 1 //家具
        }
    }

    //微店二级页面
    interface StoreId {
        /**
         * Ascending codes are odd and each descending code is the next even number, so sort key k
         * pairs with k+1 (V is 1 and 2, price is 5 and 6). 0 asks for no explicit order.
         */
        companion object {
            const val Default = 0
            const val V_Ascending = 1 //V升序
            const val V_Descending = 2 //V降序
            const val Time_Ascending = 3 //时间升序
            const val Time_Descending = 4 //时间降序
            const val Price_Ascending = 5 //价格升序
            const val Price_Descending = 6 //价格降序
            const val Sales_Ascending = 7 //销量升序
            const val Sales_Descending = 8 //销量降序
        }
    }

    //销售状态
    interface CompanyStatus {
        companion object {
            /**
             * -100 is kept apart from -1 so "never applied" and "applied but not approved" stay
             * distinguishable.
             */
            const val NoApplication = -100 //未申请
            const val Error = -1//申请未成功
            const val Review = 0 //审核中
            const val Success = 1 //销售代表
        }
    }

    //H5静态地址
    interface H5Url {
        companion object {
            /**
             * The single %s takes the contract id and must be filled with String.format before the
             * page is loaded.
             */
            const val h5_contract_application: String =
                "http://vshop.shopnet.example/Contract/PreviewByUniApp?id=%s" //电子合同申请
            const val h5_bar = "/sale/2018/wenhg/index.aspx" //底部导航栏（发现）
            const val h5_zhi_zhi = "/v/fanli/#/" //代理做账号
            const val h5_1819 = "/Project/indexby1819mobile" //双十八活动
        }
    }

    interface H5HostUrl {
        companion object {
            /**
             * This is a plain val rather than a const because an if expression is not a
             * compile-time constant. The host is picked when the companion is first loaded.
             * BuildType -1 selects the test host and any other value selects the live one; the system
             * property warehouse.h5Url replaces both hosts.
             */
            val baseUrl = System.getProperty("warehouse.h5Url") ?:
                if (BuildConfig.BuildType==-1) "http://testvshop.shopapp.example" else "http://vshop.shopnet.example"

            /**
             * The three %s slots are filled in order: host, token, target url. For example,
             * String.format(commonUrl, baseUrl, t, u) gives baseUrl + "/api/settoken?token=" + t +
             * "&url=" + u. The url is inserted exactly as passed, so any escaping of its own ? and
             * & must happen before formatting.
             */
            const val commonUrl = "%s/api/settoken?token=%s&url=%s"

            val v_shop = System.getProperty("warehouse.h5Url") ?: if(BuildConfig.BuildType==-1) "http://testvshop.shopapp.example" else "http://vshop.shopnet.example"

            val v_m = System.getProperty("warehouse.h5Url") ?: if(BuildConfig.BuildType==-1) "http://testm.shopapp.example" else "http://m.shopapp.example"
        }
    }

    //默认链接
    interface DefaultUrl {
        companion object {
            const val receipt = "http://vshop.pdfhost.example/Content/pdf/Authorization2.pdf"
        }
    }

    //首页专享区类型code
    interface SpecialStr {
        companion object {
            const val TEXT = "text" //系统公告（弹窗）
            const val HOME1 = "home1" //不要超5
            const val HOME2 = "home2" //不要超5
            const val HOME3 = "home3" //不要超2
            const val HOME4 = "home4" //不要超1
            const val HOME5 = "home5" //不要超2
            const val HOME6 = "home6" //不要超4
            const val HOME7 = "home7" //不要超2
            const val HOME8 = "home8" //不要超2
            const val HOME9 = "home9" //不要超2
            const val HOME10 = "home10" //不要超1
            const val AD = "ad" //开屏页面
            const val POPUP_AD = "popupAd" //弹窗广告
            const val NAV = "nav" //导航
            const val GOODS = "goods" //机柜冷柜
            const val GOODS1 = "goods1" //茶
            const val SECKILL = "seckill" //秒杀
            const val GUESS = "guess" //你可能喜欢
        }
    }

    interface SpecialCode {
        companion object {
            const val TEXT = 0 //系统公告
            const val HOME1 = 1 //全球云（视频）
            const val HOME2 = 2 //不要超5
            const val HOME3 = 3 //不要超5
            const val HOME4 = 4 //不要超1
            const val HOME5 = 5 //不要超2
            const val HOME6 = 6 //不要超2
            const val HOME7 = 7 //不要超4
            const val HOME8 = 8 //不要超2
            const val HOME9 = 9 //不要超2
            const val HOME10 = 10 //不要超1
            /**
             * -1 lies outside the 0..16 range taken by the other section codes.
             */
            const val AD = -1 //开屏页面
            const val POPUP_AD = 16 //弹窗广告
            const val NAV = 13 //用于首页的导航
            const val GOODS = 11 //机柜冷柜
            const val GOODS1 = 12 //茶
            const val SECKILL = 14 //秒杀
            const val GUESS = 15 //你可能喜欢
        }
    }

    //通知跳转的类型
    interface SpecialIntentStr {
        companion object {
            const val SpecialIntentStr_skillList = "seckillList" //秒杀
            const val SpecialIntentStr_category = "category" //分类
            const val SpecialIntentStr_keyword = "keyword" //搜索
            const val SpecialIntentStr_categorySearch = "categorySearch" //分类搜索
            const val SpecialIntentStr_store = "store" //单个门店
            const val SpecialIntentStr_storeList = "storeList" //多个门店列表
            const val SpecialIntentStr_goods = "goods" //单个商品
            const val SpecialIntentStr_special = "special" //全平台
            const val SpecialIntentStr_article = "shareArticle" //一般文章
            const val SpecialIntentStr_special_store = "storeSpecial" //当前门店
            const val SpecialIntentStr_keyword_store = "storeKeyword" //当前门店
        }
    }

    //首页弹窗
    interface ProjectId {
        companion object {
            const val ProjectId_Phone = 1
            const val ProjectId_DataFlow = 2
            const val ProjectId_AgentMap = 3
            const val ProjectId_Project = 4
            const val ProjectId_IT = 5
        }
    }

    interface dataFlowTakeOutType {
        companion object {

            const val support = 1 //支持

            const val deposit  = 2 //代付
            const val paymentOfGoods  = 3 //代付货款
        }
    }

    //banner跳转类型
    interface bannerLinkType {
        companion object{
            const val type_url = "url" //h5
            const val type_special = "special"  //应用内跳转
        }
    }

    interface bannerLinkData {
        companion object{
            const val meeting2023 = "bralavan://AnnuaMeeting2023/Apply" //2023周年庆会
            const val recharge = "bralavan://uni/recharge" //充值
        }
    }

}
