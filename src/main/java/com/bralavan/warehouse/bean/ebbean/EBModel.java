/*
 * Serves as one general event payload: a string tag in content or type says what happened, and
 * only the fields that this tag needs are filled. Each constructor sets one or two fields and
 * leaves the rest null or zero, so a receiver must check the tag before trusting any other field.
 * The string constants are the tag values. Two small static classes come with it: an empty marker
 * type and a holder for a name and a picture.
 */
package com.bralavan.warehouse.bean.ebbean;

import com.bralavan.warehouse.bean.AddressListBean;
import com.bralavan.warehouse.bean.SearchRequestBean;

public class EBModel {
    /**
     * Filled only by the constructor taking content and a Data; otherwise null unless assigned
     * directly.
     */
    public Data data;

    public String orderId;
    public String type;
    public String content;
    /**
     * Set only by the constructor taking an int, and zero in every other case.
     */
    public int homePosition;
    /**
     * Untyped slot that no constructor sets, so a sender has to assign it directly.
     */
    public Object obj;
    /**
     * Set only by the constructor taking a SearchRequestBean.
     */
    public SearchRequestBean searchRequestBean;
    public AddressListBean.AddressListEntity addressListEntity;

    /**
     * Leaves every field at its default, for senders that fill the fields by hand.
     */
    public EBModel() {

    }
    /*
     * @注释: 构造带图片参数的EBModel
     * @param content:
     * @param data:
     */
    public EBModel(String content, Data data) {
        this.content = content;
        this.data = data;
    }
    /*
     * @注释: 构造订单传递模型,用于订单的列表刷新
     * @param type:
     * @param orderId:
     */
    public EBModel(String type, String orderId) {
        // Sets type but not content, so a receiver that matches on content sees null here.
        this.type = type;
        this.orderId = orderId;
    }
    /*
     * @注释: 构造主页传递模型,用于切换首页展示tab
     * @param type:
     * @param homePosition:
     */
    public EBModel(String type, int homePosition) {
        // content and type get the same string, so a receiver that checks either field sees the
        // tag.
        this.content = type;
        this.type = type;
        this.homePosition = homePosition;
    }
    /*
     * @注释: 地址列表传递对象,用于传递编辑或者添加的地址对象，以供首页或者收货地址列表刷新所需
     * @param content:
     * @param addressListEntity:
     */
    public EBModel(String content, AddressListBean.AddressListEntity addressListEntity) {
        this.content = content;
        this.addressListEntity = addressListEntity;
    }
    /*
     * @注释: 首页查询,筛选传递对象
     * @param content:
     * @param searchRequestBean:
     */
    public EBModel(String content, SearchRequestBean searchRequestBean) {
        this.content = content;
        this.searchRequestBean = searchRequestBean;
    }

    /**
     * Carries only a tag in content, with every other field left unset.
     */
    public EBModel(String content) {
        this.content = content;
    }

    public static final String UPLOAD_IMAG = "upload_imag";

    public static final String ADDRESS_GET = "address_get";
    public static final String POINTS_ADDRESS_GET = "points_address_get";



    /**
     * 付款完成
     */
    public static final String ORDER_PAY_DONE = "ORDER_PAY_DONE";

    /**
     * 付款完成(微信)
     */
    public static final String ORDER_PAY_DONE_WECHAT = "ORDER_PAY_DONE_WECHAT";

    /**
     * 付款完成(支付宝)
     */
    public static final String ORDER_PAY_DONE_ALIPAY = "ORDER_PAY_DONE_ALIPAY";

    /**
     * 刷新首页
     */
    public static final String REFREASH_HOME = "refreash_home";


    /**
     * 关闭注册页面
     */
    public static final String FINISH_REGISTER_ACTIVITY = "finish_register_activity_";

    /**
     * Receivers compare tags by their string value, so each constant's value must stay distinct
     * from all the others.
     */
    public static final String REFREASH_ORDER_LIST = "refreash_order_list";

    public static final String REFREASH_COMPLAIN_TALK_LIST = "refreash_complain_talk_list";


    public static final String REFREASH_PERSONAL = "refreash_personal";



    public static final String FINISH_MESSAGE_LIST = "finish_message_list";

    public static final String ORDER_RUNFUND = "ORDER_RUNFUND";

    public static final String REFREASH_MINEINFO = "location";

    //公司认证跳转事件
    public static final String COMPANY_AUTH_PIC1 = "company_auth__pic1";
    public static final String COMPANY_AUTH_PIC2 = "company_auth__pic2";
    public static final String COMPANY_AUTH_PIC3 = "company_auth__pic3";
    public static final String COMPANY_AUTH_PIC4 = "company_auth__pic4";
    public static final String COMPANY_AUTH_PIC5 = "company_auth__pic5";

    public static final String FIRM_AUTH_SUCCESS = "firm_auth_success";

    //公司认证登录成功
    public static final String LOGIN_SUCCESS= "firm_auth_login_success";

    /**
     * 刷新搜索
     */
    public static final String REFREASH_SEARCH ="refreash_search" ;
    public static final String FINISH_ORDER_DETAIL = "finish_order_detail";

    public static final String ORDER_COMMENT = "order_comment";//评论

    /**
     * 刷新商品类型界面
     */
    public static final String GOODS_TYPE_SUBSCRIBE="goods_type_subscribe"; //订阅系类


    /**
     * 商品详情
     */
    public static final String GOODS_TYPE_DETAILS="goods_type_details"; //商品详情
    public static final String REFRESH_MYFAV_FLORIST  = "REFRESH_MYFAV_FLORIST";
    /**
     * Add, edit and delete each get a separate success tag and failure tag.
     */
    public static final String ADD_Memoraial_ITEM_SUCCESS = "ADD_Memoraial_ITEM_SUCCESS"; //纪念日新增事件
    public static final String ADD_Memoraial_ITEM_FAILED = "ADD_Memoraial_ITEM_FAILED"; //纪念日新增事件
    public static final String EDIT_Memoraial_ITEM_SUCCESS = "EDIT_Memoraial_ITEM_SUCCESS"; //纪念日编辑事件
    public static final String EDIT_Memoraial_ITEM_FAILED = "EDIT_Memoraial_ITEM_FAILED"; //纪念日编辑事件
    public static final String DEL_Memoraial_ITEM_SUCCESS = "DEL_Memoraial_ITEM_SUCCESS"; //纪念日删除事件
    public static final String DEL_Memoraial_ITEM_FAILED = "DEL_Memoraial_ITEM_FAILED"; //纪念日删除事件
    public static final String Refreash_Memoraial_List = "Refreash_Memoraial_List"; //纪念日刷新列表事件
    public static final String Refreash_Address_List = "Refreash_Address_List"; //地址刷新列表事件
    public static final String Dismiss_Memoraial_Detail = "Dismiss_Memoraial_Detail"; //纪念日销毁详情页面事件

    public static final String MAIN_CLICK="MAIN_CLICK";

    /**
     * 积分兑换成功
     */
    public static final String POINTS_EXCHANGE_SUCCESS="points_exchange_s";

    /**
     * 积分兑换失败
     */
    public static final String POINTS_EXCHANGE_FAILED="points_exchange_f";




    /*
     * 刷新积分订单列表
     */
    public static class RefreashPointOrderListBus {
    }


    /**
     * Both fields start as empty strings rather than null, so a receiver can read them without a
     * null check.
     */
    public static class Data {
        public String name = "";
        public String pic = "";
    }


}
