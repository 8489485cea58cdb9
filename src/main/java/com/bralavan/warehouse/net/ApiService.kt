/*
 * Declares the Retrofit interface through which the app reaches its HTTP backends: each abstract
 * method binds one verb and path to typed arguments and a typed response wrapper, and Retrofit
 * builds the implementation at runtime. Data goes out in one of four shapes: form fields,
 * multipart parts, a body serialized by the configured converter, or query and path values. Each
 * method returns an RxJava 1 Observable that performs the request when subscribed and emits the
 * decoded wrapper. Many methods also add a fixed header_extend header whose value (uniapi, uapi,
 * vshop, certapi, payapi) groups them, and each group tends to use its own wrapper type. The
 * interface keeps no state, so the methods are independent of one another.
 */
package com.bralavan.warehouse.net

import com.bralavan.warehouse.bean.AddAgainPageBean
import com.bralavan.warehouse.bean.AddressInfoBean
import com.bralavan.warehouse.bean.AddressListBean
import com.bralavan.warehouse.bean.AgentHasBean
import com.bralavan.warehouse.bean.AgentOrderBean
import com.bralavan.warehouse.bean.AgentShoppingCartBean
import com.bralavan.warehouse.bean.ApplicationEPSSupportBody
import com.bralavan.warehouse.bean.ArticlesListBean
import com.bralavan.warehouse.bean.BankCard
import com.bralavan.warehouse.bean.BaseDataBean
import com.bralavan.warehouse.bean.BaseErrorBean
import com.bralavan.warehouse.bean.BaseListBody
import com.bralavan.warehouse.bean.BaseOrderIdBody
import com.bralavan.warehouse.bean.BaseResponseBean
import com.bralavan.warehouse.bean.BillInfoBean
import com.bralavan.warehouse.bean.BindCardRequest
import com.bralavan.warehouse.bean.BusinessCertificateBean
import com.bralavan.warehouse.bean.BusinessGroupDataFlowBean
import com.bralavan.warehouse.bean.BuyStep2Bean
import com.bralavan.warehouse.bean.BuyerCenterPhoneBillBean
import com.bralavan.warehouse.bean.BuyerFavouriteStoreBean
import com.bralavan.warehouse.bean.BySupportAmtWithdrawBody
import com.bralavan.warehouse.bean.CTJiSuanBaoBiaoBean
import com.bralavan.warehouse.bean.CalcFreightResponse
import com.bralavan.warehouse.bean.CancelOrderReasonListBean
import com.bralavan.warehouse.bean.CategoryResponseBean
import com.bralavan.warehouse.bean.ChangeGrateenBean
import com.bralavan.warehouse.bean.ChangeLianJieRenBean
import com.bralavan.warehouse.bean.ChangeLianJieRenRequestBody
import com.bralavan.warehouse.bean.ChangeLianJieRenResultBean
import com.bralavan.warehouse.bean.CheckFaceRecognitionBean
import com.bralavan.warehouse.bean.CheckUserTrueNameBean
import com.bralavan.warehouse.bean.ChildrenBean
import com.bralavan.warehouse.bean.ChooseGuaranteeRequestBody
import com.bralavan.warehouse.bean.ChooseGuaranteeResultBean
import com.bralavan.warehouse.bean.ChooseTypeBean
import com.bralavan.warehouse.bean.ClaimRecordBean
import com.bralavan.warehouse.bean.CloudStoreList
import com.bralavan.warehouse.bean.CommentBean
import com.bralavan.warehouse.bean.CommentListTopicOrCourseBean
import com.bralavan.warehouse.bean.ConfigPhoneBillOrderBean
import com.bralavan.warehouse.bean.ConfigPhoneBillOrderBody
import com.bralavan.warehouse.bean.ContractBean
import com.bralavan.warehouse.bean.CoolingPeriodBean
import com.bralavan.warehouse.bean.CountVNumBean
import com.bralavan.warehouse.bean.CouponListBean
import com.bralavan.warehouse.bean.Coupons1819
import com.bralavan.warehouse.bean.body.CreatedOrderBody
import com.bralavan.warehouse.bean.DanBaoDataBean
import com.bralavan.warehouse.bean.DataFlowMainBean
import com.bralavan.warehouse.bean.DataFlowOrderListBean
import com.bralavan.warehouse.bean.DecodeECBForNetBean
import com.bralavan.warehouse.bean.DeleteCartBean
import com.bralavan.warehouse.bean.ESPSupportQuotaBean
import com.bralavan.warehouse.bean.ExchangeTokenBean
import com.bralavan.warehouse.bean.ExchargeTokenRequestBody
import com.bralavan.warehouse.bean.FaceAmountListBean
import com.bralavan.warehouse.bean.FaceRecognitionBean
import com.bralavan.warehouse.bean.FansFootPrintResponse
import com.bralavan.warehouse.bean.FansResponse
import com.bralavan.warehouse.bean.FearturedArticlesDetailBean
import com.bralavan.warehouse.bean.FeaturedArticlesCategoryBean
import com.bralavan.warehouse.bean.FollowIn
import com.bralavan.warehouse.bean.FollowResponse
import com.bralavan.warehouse.bean.GetPDFResuleBean
import com.bralavan.warehouse.bean.GoodsBrowseBean
import com.bralavan.warehouse.bean.H5LoginBody
import com.bralavan.warehouse.bean.H5LoginResponse
import com.bralavan.warehouse.bean.HFRegisterCompanyBody
import com.bralavan.warehouse.bean.HFRegisterMemberBody
import com.bralavan.warehouse.bean.HomeBanner
import com.bralavan.warehouse.bean.HomeUnReadMsgBean
import com.bralavan.warehouse.bean.HotWordBean
import com.bralavan.warehouse.bean.LianJieRenSendCodeBean
import com.bralavan.warehouse.bean.LoginResponse
import com.bralavan.warehouse.bean.LoginWXResponse
import com.bralavan.warehouse.bean.MemberMomentsPageBean
import com.bralavan.warehouse.bean.MemberMomentsShopownerBean
import com.bralavan.warehouse.bean.MemberReturnShipBean
import com.bralavan.warehouse.bean.MemberStoreGoodsBean
import com.bralavan.warehouse.bean.MemberStoreLabelBean
import com.bralavan.warehouse.bean.MerchantAuditRejectBean
import com.bralavan.warehouse.bean.MerchantDeatil
import com.bralavan.warehouse.bean.MerchantList
import com.bralavan.warehouse.bean.MerchantStoreBean
import com.bralavan.warehouse.bean.ModifyPwdRequest
import com.bralavan.warehouse.bean.MomentsInfoBean
import com.bralavan.warehouse.bean.MsgListResponse
import com.bralavan.warehouse.bean.MyEPSSupportBean
import com.bralavan.warehouse.bean.MyEPSSupportDetailBean
import com.bralavan.warehouse.bean.MyEvaluationsResponse
import com.bralavan.warehouse.bean.MyFavoriteCommodityResponse
import com.bralavan.warehouse.bean.MyFavoriteStoreResponse
import com.bralavan.warehouse.bean.MyLabel
import com.bralavan.warehouse.bean.MyNewRequestResutleBaseBean
import com.bralavan.warehouse.bean.MyRecordBean
import com.bralavan.warehouse.bean.MyRetailRevenueBean
import com.bralavan.warehouse.bean.MyRetailRevenueDetailBean
import com.bralavan.warehouse.bean.MyShopDetailBean
import com.bralavan.warehouse.bean.MyShopMessageBean
import com.bralavan.warehouse.bean.MyShopOrderBean
import com.bralavan.warehouse.bean.OMYODanBaoDetailBean
import com.bralavan.warehouse.bean.OMYOPrinterBean
import com.bralavan.warehouse.bean.OMYORequestBodyBean
import com.bralavan.warehouse.bean.OMYOSendPayBean
import com.bralavan.warehouse.bean.OMYOSettleinBean
import com.bralavan.warehouse.bean.OmyoHomeBean
import com.bralavan.warehouse.bean.OmyoOrderDetail
import com.bralavan.warehouse.bean.OmyoOrderResponse
import com.bralavan.warehouse.bean.OmyoPayBean
import com.bralavan.warehouse.bean.OmyoPayBeanYue
import com.bralavan.warehouse.bean.OmyoPayStep1Response
import com.bralavan.warehouse.bean.OmyoPersonCenterResponse
import com.bralavan.warehouse.bean.OmyoStep2PayRequestBean
import com.bralavan.warehouse.bean.OrderBatchRefundBean
import com.bralavan.warehouse.bean.OrderDetailOuterBean
import com.bralavan.warehouse.bean.OrderDetailResponse
import com.bralavan.warehouse.bean.OrderGoodsRefundBean
import com.bralavan.warehouse.bean.OrderInfoBean
import com.bralavan.warehouse.bean.OrderListResponse
import com.bralavan.warehouse.bean.OrderPayBean
import com.bralavan.warehouse.bean.OrderReundListBean
import com.bralavan.warehouse.bean.OrdersSubscribeBean
import com.bralavan.warehouse.bean.OyShopBean
import com.bralavan.warehouse.bean.PayModeByUniAPPBody
import com.bralavan.warehouse.bean.PayOrderIn
import com.bralavan.warehouse.bean.PayTypeBean
import com.bralavan.warehouse.bean.PhoneBillDetailBean
import com.bralavan.warehouse.bean.PhoneBillPayTypeBean
import com.bralavan.warehouse.bean.PhoneBillSendPayBody
import com.bralavan.warehouse.bean.PostAppealReqeustBody
import com.bralavan.warehouse.bean.PostProjectShoppingCartBody
import com.bralavan.warehouse.bean.PostShoppingCartBody
import com.bralavan.warehouse.bean.PostTalkReqeustBody
import com.bralavan.warehouse.bean.ProductMixListBean
import com.bralavan.warehouse.bean.ProductsBean
import com.bralavan.warehouse.bean.ProjectOrderBean
import com.bralavan.warehouse.bean.ProjectShoppingCartBean
import com.bralavan.warehouse.bean.PwdLoginRequest
import com.bralavan.warehouse.bean.RankListBean
import com.bralavan.warehouse.bean.ReceiptBean
import com.bralavan.warehouse.bean.RefundDetailBean
import com.bralavan.warehouse.bean.RefundDetailResponse
import com.bralavan.warehouse.bean.RefundGoodsBean
import com.bralavan.warehouse.bean.RegistAndLoginResponse
import com.bralavan.warehouse.bean.RegistRequestBean
import com.bralavan.warehouse.bean.RequestCouponBody
import com.bralavan.warehouse.bean.RequestResutleBaseBean
import com.bralavan.warehouse.bean.SaleAfterRefundBean
import com.bralavan.warehouse.bean.SearchResponse
import com.bralavan.warehouse.bean.SeckillBean
import com.bralavan.warehouse.bean.SeckillGoodsBean
import com.bralavan.warehouse.bean.SendCodeBody
import com.bralavan.warehouse.bean.ServiceIDBean
import com.bralavan.warehouse.bean.Shelves
import com.bralavan.warehouse.bean.ShipSearchBean
import com.bralavan.warehouse.bean.ShopCartListResponse
import com.bralavan.warehouse.bean.ShopEvaluResponse
import com.bralavan.warehouse.bean.ShopFeatureRequest
import com.bralavan.warehouse.bean.ShopHomeBean
import com.bralavan.warehouse.bean.ShopInfoBean
import com.bralavan.warehouse.bean.ShoppingCartBean
import com.bralavan.warehouse.bean.SignBody
import com.bralavan.warehouse.bean.SignInfo
import com.bralavan.warehouse.bean.SpecialResponse
import com.bralavan.warehouse.bean.StatStoreOrdersNumBean
import com.bralavan.warehouse.bean.Step1RequestBean
import com.bralavan.warehouse.bean.StoreCertificateInfoBean
import com.bralavan.warehouse.bean.StoreInfoBean
import com.bralavan.warehouse.bean.StoreIntoRequest
import com.bralavan.warehouse.bean.StoreRecommandResponse
import com.bralavan.warehouse.bean.TalkListBean
import com.bralavan.warehouse.bean.TaskBonusBody
import com.bralavan.warehouse.bean.ThirdPardLogin
import com.bralavan.warehouse.bean.TongBaoActivation
import com.bralavan.warehouse.bean.TongBaoChangePwd
import com.bralavan.warehouse.bean.TongBaoHomeResponse
import com.bralavan.warehouse.bean.TongBaoPwdRequest
import com.bralavan.warehouse.bean.TopicDetailBean
import com.bralavan.warehouse.bean.UNI02AfterSaleBean
import com.bralavan.warehouse.bean.UNI02AfterSaleDetailBean
import com.bralavan.warehouse.bean.UNI02AgreeRefuseReqeustBody
import com.bralavan.warehouse.bean.UNI02AgreeSignBean
import com.bralavan.warehouse.bean.UNI02CheckPasswordResultBean
import com.bralavan.warehouse.bean.UNI02CommentBean
import com.bralavan.warehouse.bean.UNI02ComplaintBean
import com.bralavan.warehouse.bean.UNI02ComplaintDetailBean
import com.bralavan.warehouse.bean.UNI02ContractBean
import com.bralavan.warehouse.bean.UNI02DanBaoShengJiBean
import com.bralavan.warehouse.bean.UNI02GetComplaintReqeustBody
import com.bralavan.warehouse.bean.UNI02GetSignPDFBean
import com.bralavan.warehouse.bean.UNI02GoodsCommentRequestBean
import com.bralavan.warehouse.bean.UNI02GoodsManagerBean
import com.bralavan.warehouse.bean.UNI02GoodsRankBean
import com.bralavan.warehouse.bean.UNI02GuaranteerInfoBean
import com.bralavan.warehouse.bean.UNI02JingYingLeiMuBean
import com.bralavan.warehouse.bean.UNI02OperationReportDetail
import com.bralavan.warehouse.bean.UNI02OperationReportSaleNumBean
import com.bralavan.warehouse.bean.UNI02OperationReportTotalBean
import com.bralavan.warehouse.bean.UNI02OrderBean
import com.bralavan.warehouse.bean.UNI02OrderDetailBean
import com.bralavan.warehouse.bean.UNI02OrderRequestBody
import com.bralavan.warehouse.bean.UNI02PostArbitrationReqeustBody
import com.bralavan.warehouse.bean.UNI02ReplyCommentRequestBody
import com.bralavan.warehouse.bean.UNI02RequestBodyBean
import com.bralavan.warehouse.bean.UNI02SearchAferSaleOrderRequestBody
import com.bralavan.warehouse.bean.UNI02SendGoodsRequestBody
import com.bralavan.warehouse.bean.UNI02SettleinBean
import com.bralavan.warehouse.bean.UNI02SettlementReportTotal
import com.bralavan.warehouse.bean.UNI02ShipCompanyBean
import com.bralavan.warehouse.bean.UNI02StoreInfoBean
import com.bralavan.warehouse.bean.UNI02StoreSettingBean
import com.bralavan.warehouse.bean.UNI02UpDateSetInfoRequestBody
import com.bralavan.warehouse.bean.UNI02UpLoadGoodsRequestBody
import com.bralavan.warehouse.bean.UNI02UpLoadResultBean
import com.bralavan.warehouse.bean.UNI02YingYeZhiZhaoBean
import com.bralavan.warehouse.bean.UpImageResponse
import com.bralavan.warehouse.bean.UpLoadBusinesslicenseBean
import com.bralavan.warehouse.bean.UpLoadReviewBean
import com.bralavan.warehouse.bean.UserInfoBean
import com.bralavan.warehouse.bean.UserInfoNew
import com.bralavan.warehouse.bean.UserPhoneBody
import com.bralavan.warehouse.bean.VIncentivePlantBean
import com.bralavan.warehouse.bean.VInfoBean
import com.bralavan.warehouse.bean.VPlanBtnBean
import com.bralavan.warehouse.bean.VStoreDataFlowBean
import com.bralavan.warehouse.bean.VStoreInfoBean
import com.bralavan.warehouse.bean.VTotalBean
import com.bralavan.warehouse.bean.VaInvoiceResponse
import com.bralavan.warehouse.bean.VerLoginRequest
import com.bralavan.warehouse.bean.VerRequestBody
import com.bralavan.warehouse.bean.VerifyAuto
import com.bralavan.warehouse.bean.VerifyNotAuto
import com.bralavan.warehouse.bean.VersionBean
import com.bralavan.warehouse.bean.VoucherListBean
import com.bralavan.warehouse.bean.VoucherListBody
import com.bralavan.warehouse.bean.WechatUserInfo
import com.bralavan.warehouse.bean.WithDrawInfo
import com.bralavan.warehouse.bean.WithDrawRequest
import com.bralavan.warehouse.bean.BralaVanCardInfo
import com.bralavan.warehouse.bean.BralaVanCardItemInfo
import com.bralavan.warehouse.bean.BralaVanCardRechargeBody
import com.bralavan.warehouse.bean.body.OMYOBindPrinterBody
import com.bralavan.warehouse.bean.body.OMYOCollectiionStoreBody
import com.bralavan.warehouse.bean.body.PostAgentShoppingCartBody
import com.bralavan.warehouse.bean.request.ClaimShopRequest
import com.bralavan.warehouse.bean.request.CommentIn
import com.bralavan.warehouse.bean.request.DeletePhoneBody
import com.bralavan.warehouse.bean.request.HandicappedIn
import com.bralavan.warehouse.bean.request.LaudIn
import com.bralavan.warehouse.bean.request.MemberStoreGoodsMoveRequest
import com.bralavan.warehouse.bean.request.MemberStoreLabelAddRequest
import com.bralavan.warehouse.bean.request.MomentsIn
import com.bralavan.warehouse.bean.request.MsgNumResponse
import com.bralavan.warehouse.bean.request.MyShopEditRequest
import com.bralavan.warehouse.bean.request.OrderRefundRequest
import com.bralavan.warehouse.bean.request.ShopAdEditBean
import com.bralavan.warehouse.bean.request.UpLoadReviewBody
import com.bralavan.warehouse.bean.request.UserInfoUpdateRequest
import com.bralavan.warehouse.bean.updatebean.AccountCancelBody
import com.bralavan.warehouse.bean.updatebean.AccountCancelInfo
import com.bralavan.warehouse.bean.updatebean.AdDetailsBean
import com.bralavan.warehouse.bean.updatebean.AddressBean
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean
import com.bralavan.warehouse.bean.updatebean.BaseListBodyBean
import com.bralavan.warehouse.bean.updatebean.BaseListDataBean
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean
import com.bralavan.warehouse.bean.updatebean.BillCommitBody
import com.bralavan.warehouse.bean.updatebean.CategoryBean
import com.bralavan.warehouse.bean.updatebean.CloudStoreBean
import com.bralavan.warehouse.bean.updatebean.CloudStoreGoodsBean
import com.bralavan.warehouse.bean.updatebean.CompanyDataBean
import com.bralavan.warehouse.bean.updatebean.CompanyStatusBean
import com.bralavan.warehouse.bean.updatebean.DigitalStoreBean
import com.bralavan.warehouse.bean.updatebean.Home3DataBean
import com.bralavan.warehouse.bean.updatebean.Home3WarehouseBean
import com.bralavan.warehouse.bean.updatebean.HomeLabelBean
import com.bralavan.warehouse.bean.updatebean.HomeSelectionInfo
import com.bralavan.warehouse.bean.updatebean.HomeToolsBody
import com.bralavan.warehouse.bean.updatebean.ITServiceOrderBean
import com.bralavan.warehouse.bean.updatebean.IsShowAdBean
import com.bralavan.warehouse.bean.updatebean.MerchantStoreInfo
import com.bralavan.warehouse.bean.updatebean.MyTaskInfo
import com.bralavan.warehouse.bean.updatebean.OnLineUrlV2Bean
import com.bralavan.warehouse.bean.updatebean.OrderShareListBean
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawBean
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawDetails
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawNoteBean
import com.bralavan.warehouse.bean.updatebean.StoreDataBean
import com.bralavan.warehouse.bean.updatebean.StoreSpecialBean
import com.bralavan.warehouse.bean.updatebean.TaskEventBody
import com.bralavan.warehouse.bean.updatebean.ToolManageBean
import com.bralavan.warehouse.bean.updatebean.body.PublishEvaluRequestBoxy
import com.bralavan.warehouse.subscriber.BaseResponseBeanV1
import com.bralavan.warehouse.view.adapay.AdaPayBank

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import rx.Observable

/**
 * Relative paths such as "login" are appended to the base URL's path, while paths that start with
 * "/" replace that path and keep only scheme and host. For a base whose path is x/,
 * "app/androidv2" resolves to x/app/androidv2, but "/v1/login/wx" resolves to /v1/login/wx. Both
 * styles are mixed throughout, so check which one an endpoint needs before adding it.
 */
interface ApiService {

    /**
     * Sends every map entry as a URL query parameter on a GET. Retrofit rejects a null key or
     * value in a query map when the call is built, so fill the map without nulls. The result is
     * the same VersionBean wrapper that version returns, but from a different path and with a
     * different transport.
     */
    @GET("app/androidv2")
    fun versionAndroid(@QueryMap queryMap: HashMap<String, String>):
            Observable<BaseResponseBean<VersionBean>>

    @FormUrlEncoded
    @POST("api/procedure/androidVersionInspect")
    fun version(@FieldMap map: HashMap<String, String>): Observable<BaseResponseBean<VersionBean>>

    @Multipart
    @POST("login")
    fun loginByPassword(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBeanV1<LoginResponse>>

    /**
     * Form-encoded POST of the given map. It takes a read-only Map rather than a HashMap; Retrofit
     * only iterates the entries, so any Map implementation works.
     */
    @FormUrlEncoded
    @POST("loginconnect/umeng/weixin")
    fun loginWX(@FieldMap map: Map<String, String>): Observable<BaseResponseBeanV1<LoginWXResponse>>

    /**
     * All four values go into the query string of a GET, URL-encoded and part of the request line.
     * sendType is sent as its decimal text, so 2 becomes sendType=2.
     */
    @GET("loginconnect/smscode/send")
    fun getCheckCode(@Query("mobile") mobile: String, @Query("captchaKey") captchaKey: String,
                     @Query("captchaVal") captchaVal: String, @Query("sendType") sendType: Int):
            Observable<BaseResponseBeanV1<BaseDataBean>>


    //  member/address/add
    @Multipart
    @POST("member/address/add")
    fun addAddress(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBean<BaseDataBean>>

    //  member/address/edit
    @Multipart
    @POST("member/address/edit")
    fun editAddress(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBean<BaseDataBean>>

    // member/address/delete
    @Multipart
    @POST("member/address/delete")
    fun deleteAddress(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * areaId is appended as areaId=<n>. Because the parameter is a non-null Int it is always
     * present; Retrofit drops a query parameter only when its value is null.
     */
    @GET("area/list")
    fun getAddressInfo(@Query("areaId") areaId: Int): Observable<BaseResponseBean<AddressInfoBean>>

    // member/address/list
    @Multipart
    @POST("member/address/list")
    fun getAddressList(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBean<AddressListBean>>

    //cart/edit
    @FormUrlEncoded
    @POST("cart/edit")
    fun editCartList(@FieldMap map: Map<String, String>): Observable<ResponseBody>

    // cart/del/batch/sku
    @FormUrlEncoded
    @POST("cart/del/batch/sku")
    fun deleteCartSelectedList(@FieldMap map: Map<String, String>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Same path and form encoding as deleteCartSelectedList, but the map values are Any and the
     * body is decoded as DeleteCartBean. Retrofit turns each Any value into text, by default with
     * toString. An Int 5 is therefore sent as 5, and a List of 1 and 2 as "[1, 2]". Join list
     * values into the text the endpoint expects before putting them in the map.
     */
    @FormUrlEncoded
    @POST("cart/del/batch/sku")
    fun deleteCartSelectedList1(@FieldMap map: Map<String, @JvmSuppressWildcards Any>):
            Observable<BaseResponseBean<DeleteCartBean>>


    //    /home3
    @GET("/v1/index-v3/tool")
    @Headers("header_extend:uniapi")
    fun getHome3(): Observable<BaseUpdateDataBean<Home3DataBean>>

    //    /home3 下仓信息
    @GET("/v1/index-v3/cloud-warehouse")
    @Headers("header_extend:uniapi")
    fun getHome3Warehouse(): Observable<BaseUpdateDataBean<ArrayList<Home3WarehouseBean>>>

    //    /home3 数字台铺信息
    @GET("/v1/index-v3/digital-store")
    @Headers("header_extend:uniapi")
    fun getHome3DigitalStore(): Observable<BaseUpdateDataBean<ArrayList<DigitalStoreBean>>>

    //    获取当前用户组织和代理商(uni)
    @GET("/api/member/memberInfo/getCurrentMemberInfo")
    @Headers("header_extend:uapi")
    fun getCurrentStore(): Observable<BaseUpdateDataBean<UserInfoNew>>

    //第三方登录
    @POST("/v1/login/wx")
    fun wxLogin(@Body thirdPardLogin: ThirdPardLogin): Observable<BaseResponseBeanV1<RegistAndLoginResponse>>

    //注册 raw body
    @POST("/v1/login/register")
    fun regist(@Body registRequestBean: RegistRequestBean): Observable<BaseResponseBeanV1<RegistAndLoginResponse>>

    //注册和登录时校验验证码
    @POST("/v1/login/register/check-code")
    fun checkCode(@Body verLoginRequest: VerLoginRequest):
            Observable<BaseResponseBeanV1<String>>

    //注册获取验证码
    @POST("/v1/login/register/mobile-send-code")
    fun getRegistVerCode(@Body verRequestBody: VerRequestBody):
            Observable<BaseResponseBeanV1<Any>>

    //密码登录
    @POST("/v1/login/password")
    fun pwdLogin(@Body pwdLoginRequest: PwdLoginRequest):
            Observable<BaseResponseBeanV1<RegistAndLoginResponse>>

    //短信登录
    @POST("/v1/login/mobile")
    fun verLogin(@Body verLoginRequest: VerLoginRequest):
            Observable<BaseResponseBeanV1<RegistAndLoginResponse>>

    //获取验证码
    @POST("/v1/login/mobile-send-code")
    fun getLoginAndResetPwdVerCode(@Body verRequestBody: VerRequestBody):
            Observable<BaseResponseBeanV1<Any>>

    //重置密码验证验证码
    @POST("/v1/login/retrieve-password")
    fun retrievePwd(@Body verLoginRequest: VerLoginRequest):
            Observable<BaseResponseBeanV1<String>>

    //重置密码
    @POST("/v1/login/reset-password")
    fun resetPwd(@Body modifyPwdRequest: ModifyPwdRequest):
            Observable<BaseResponseBeanV1<Any>>

    //用户中心获取用户信息
    @GET("v1/member/info")
    fun userInfo(): Observable<BaseResponseBeanV1<UserInfoBean>>

    //设置用户信息
    @POST("v1/member/info")
    fun update(@Body userInfoUpdateRequest: UserInfoUpdateRequest):
            Observable<BaseResponseBeanV1<UserInfoBean>>

    //获取认证会员信息
    @GET("v1/member/v/info")
    fun vInfo(): Observable<BaseResponseBeanV1<VInfoBean>>

    //获取会员id(token)
    @GET("/v1/member/getWujieToken")
    fun getBralaVanToken(): Observable<BaseUpdateDataBean<String>>

    //获取认证会员统计
    @GET("v1/member/v/total")
    fun vTotal(): Observable<BaseResponseBeanV1<VTotalBean>>

    /**
     * Form POST of the complaint fields. The result uses the same BaseResponseBean<BaseDataBean>
     * shape as the address and cart edits above, so the same handling applies.
     */
    @FormUrlEncoded
    @POST("member/complain/add/save")
    fun complainSave(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    //upImage
    @Multipart
    @POST("member/image/upload")
    fun upImage(@Part file: MultipartBody.Part): Observable<BaseResponseBean<UpImageResponse>>

    /**
     * The leading slash makes this ignore any path in the base URL. getCategoryInfo reaches
     * /category/{id} with the uniapi header and a different wrapper.
     */
    @GET("/category/list")
    fun getCategory(): Observable<BaseResponseBean<CategoryResponseBean>>

    /**
     * Decodes straight into UNI02ShipCompanyBean, with no BaseResponseBean or V1 wrapper. The same
     * holds for most of the /v1/uni02_store endpoints below, so each of those beans has to
     * describe the whole response body.
     */
    @GET("/v1/uni02_store/orders/shipCompanyList")
    fun getShipCompany(): Observable<UNI02ShipCompanyBean>

    //申请升级
    @POST("/v1/uni02_store/upEnsure")
    fun uni02DanBaoShengji(): Observable<UNI02DanBaoShengJiBean>

    /**
     * Query-map GET on v1/member/merchant/new. claimShopNew (POST), claimShop (POST with a
     * trailing id) and shopInfo (GET with a trailing id) share this path and differ only by verb
     * and trailing segment.
     */
    @GET("v1/member/merchant/new")
    fun getShopList(@QueryMap queryMap: Map<String, String>): Observable<BaseResponseBeanV1<OyShopBean>>

    /**
     * The Kotlin argument grateenName is sent under the query name dbrname. Retrofit
     * percent-encodes it, so spaces and non-ASCII text can be passed unescaped.
     */
    @GET("/v1/uni02/updateEnsure")
    fun changeUNI02GrateenName(@Query("dbrname") grateenName: String): Observable<ChangeGrateenBean>

    //营业执照通知
    @GET("/v1/member/store/getCompanyApplyState")
    fun getCompanyApplyState(): Observable<RequestResutleBaseBean>

    // 文件上传
    @GET("/v1/member/store/getShowCompanyInfo")
    fun upLoadBusinesslicense(@Query("memberName") memberName: String, @Query("pic") url: String):
            Observable<UpLoadBusinesslicenseBean>

    //提交审核
    @POST("/v1/member/store/companyApply")
    fun upLoadReview(@Body upLoadReviewBody: UpLoadReviewBody): Observable<UpLoadReviewBean>

    /**
     * Same relative path and verb as shopCategory. The two differ only in the type the body is
     * decoded into: ChooseTypeBean here, a V1-wrapped ArrayList<ChildrenBean> there.
     */
    @GET("v1/merchant/category")
    fun chooseStoreType(): Observable<ChooseTypeBean>

    //商家列表
    @GET("/v1/merchant")
    fun merchant(@QueryMap map: HashMap<String, Any>): Observable<BaseResponseBeanV1<MerchantList>>

    //会员领取记录
    @GET("v1/member/merchant/new/record")
    fun claimRecordBeanRecord(): Observable<BaseResponseBeanV1<ClaimRecordBean>>

    // 直接认领
    @POST("v1/member/merchant/new")
    fun claimShopNew(@Body claimShopRequest: ClaimShopRequest): Observable<BaseResponseBeanV1<Any>>

    //    被拒，刷新认领 修改订单id由merchantId
    @PUT("v1/member/merchant/new/{merchantId}")
    fun claimShopRejectNew(@Body claimShopRequest: ClaimShopRequest,@Path("merchantId")merchantId: Int):
            Observable<BaseResponseBeanV1<Any>>

    //请求认领
    @POST("v1/member/merchant/new/{merchantId}")
    fun claimShop(@Body claimShopRequest: ClaimShopRequest,@Path("merchantId")merchantId: String):
            Observable<BaseResponseBeanV1<Any>>

    //g根据用户信息 从后台修改商家相关信息.
    @PUT("v1/member/merchant")
    fun editMyShop(@Body myShopEditRequest: MyShopEditRequest): Observable<BaseResponseBeanV1<Any>>

    //获取下单标签列表
    @GET("/v1/member/store/label")
    fun getLabels(): Observable<BaseResponseBeanV1<ArrayList<MyLabel>>>


    //添加标签
    @POST("/v1/member/store/label")
    fun memberStoreLabelAdd(@Body request: MemberStoreLabelAddRequest):
            Observable<BaseResponseBeanV1<Any>>

    //编辑标签
    @PUT("/v1/member/store/label/{labelId}")
    fun memberStoreLabelChange(@Body request: MemberStoreLabelAddRequest,@Path("labelId")labelId: Int):
            Observable<BaseResponseBeanV1<Any>>

    //删除标签
    @DELETE("/v1/member/store/label/{labelId}")
    fun memberStoreLabelDelete(@Path("labelId")labelId: Int):
            Observable<BaseResponseBeanV1<Any>>

    @PUT("/v1/member/store/goods/move")
    fun memberStoreGoodsMove(@Body request: MemberStoreGoodsMoveRequest):
            Observable<BaseResponseBeanV1<Any>>

    //修改商品启售状态
    @POST("/v1/member/store/goods/shelves")
    fun shelves(@Body shelves: Shelves): Observable<BaseResponseBeanV1<Any>>

    //        获取我的商品
    @GET("/v1/member/store/goods")
    fun selfStoreGoods(@QueryMap map: Map<String, String>): Observable<BaseResponseBeanV1<MemberStoreGoodsBean>>

    /**
     * id is substituted into the path, so 42 yields /v1/merchant/42. Path values are
     * percent-encoded, which only matters for String ids.
     */
    @GET("/v1/merchant/{id}")
    fun merchantDetail(@Path("id") id: Int): Observable<BaseResponseBeanV1<MerchantDeatil>>

    //    代理商已有订单
    @GET("/vapi/Agent/HasBeenAgent")
    @Headers("header_extend:vshop")
    fun AgentHasBeenAgent(@Query("agentType") agentType: Int):
            Observable<BaseExtDataBean<AgentHasBean, String>>

    /**
     * Multipart POST. The caller builds each RequestBody, so each part's content type comes from
     * that body, not from this declaration.
     */
    @Multipart
    @POST("member/evaluate/info")
    fun evaluateAddAgainPage(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBean<AddAgainPageBean>>

    //member/return/ship/save
    @FormUrlEncoded
    @POST("/member/return/ship/save")
    fun memberReturnShipSave(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<Any>>

    //member/return/ship
    @FormUrlEncoded
    @POST("/member/return/ship")
    fun memberReturnShip(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<MemberReturnShipBean>>


    /**
     * Multipart POST decoded into the same CalcFreightResponse as buyCalc. The two calls differ
     * only in path.
     */
    @Multipart
    @POST("member/buy/calc/freight")
    fun getCalcFreight(
            @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<BaseResponseBean<CalcFreightResponse>>

    /**
     * Shares its result type with getCalcFreight, so one handler can process the responses of both
     * calls.
     */
    @Multipart
    @POST("member/buy/calc")
    fun buyCalc(
            @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<BaseResponseBean<CalcFreightResponse>>

    // member/goods/favorite/multi_add
    @Multipart
    @POST("member/goods/favorite/multi_add")
    fun collectMulitAdd(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponseBean<BaseDataBean>>

    // member/store/favorite/list
    @FormUrlEncoded
    @POST("member/store/favorite/list")
    fun getMyFavStoreList(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<MyFavoriteStoreResponse>>

    // member/goods/favorite/list
    @FormUrlEncoded
    @POST("member/goods/favorite/list")
    fun getMyFavCommodityList(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<MyFavoriteCommodityResponse>>

    //根据分类categoryId获取商品列表
    @POST("goods")
    fun getGoods(@QueryMap queryMap: Map<String, String>): Observable<BaseResponseBean<ProductsBean>>

    /**
     * Form POST on member/buy/step1. buyStep2 is a separate multipart call with its own result
     * type, and nothing in this interface carries data from one to the other. Whatever the second
     * call needs from the first has to be put into its part map by the caller.
     */
    @FormUrlEncoded
    @POST("member/buy/step1")
    fun buyStep1(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<OrderDetailResponse>>

    /**
     * Multipart POST. Another getCouponList further down takes an Int storeId; Kotlin picks
     * between the two by argument type, part map versus Int, and they reach unrelated paths.
     */
    @Multipart
    @POST("member/buy/coupon/list")
    fun getCouponList(
            @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<BaseResponseBean<Coupons1819>>

    /**
     * Multipart POST decoded into BuyStep2Bean. See buyStep1 for how the two buy calls relate at
     * this level.
     */
    @Multipart
    @POST("member/buy/step2")
    fun buyStep2(
            @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<BaseResponseBean<BuyStep2Bean>>

    /**
     * GET under api/activity with the uapi header. The result is wrapped in BaseUpdateDataBean,
     * the wrapper every uapi endpoint here uses.
     */
    @GET("api/activity/sign-in/detail")
    @Headers("header_extend:uapi")
    fun getSignInfo(): Observable<BaseUpdateDataBean<SignInfo>>

    /**
     * POST with SignBody serialized as the body and the uapi header. The payload is typed as a
     * plain String.
     */
    @POST("api/activity/sign-in")
    @Headers("header_extend:uapi")
    fun postSign(@Body body: SignBody): Observable<BaseUpdateDataBean<String>>

    /**
     * Same shape as postSign: a converter-serialized body, the uapi header and a String payload,
     * on a different activity path.
     */
    @POST("api/activity/task/bonus")
    @Headers("header_extend:uapi")
    fun getTaskBonus(@Body body: TaskBonusBody): Observable<BaseUpdateDataBean<String>>

    /**
     * The task list arrives as an ArrayList inside BaseUpdateDataBean. An empty list is a valid
     * decoded value and differs from a missing payload.
     */
    @GET("api/activity/task/list")
    @Headers("header_extend:uapi")
    fun getTaskInfo(): Observable<BaseUpdateDataBean<ArrayList<MyTaskInfo>>>

    @GET(value = "api/activity/ads/detail")
    @Headers("header_extend:uapi")
    fun getAdsDetails(): Observable<BaseUpdateDataBean<AdDetailsBean>>

    //goodsBrowseList
    @GET("/v1/member/goods-browse")
    fun getGoodsBrowseList(@QueryMap queryMap: Map<String, String>):
            Observable<BaseResponseBeanV1<GoodsBrowseBean>>

    /**
     * Form POST decoded into OrderListResponse. The Kotlin name getOrderList is shared with a
     * vshop GET further down. Kotlin chooses by parameter list (one HashMap versus two Ints), so
     * the same name reaches two unrelated endpoints.
     */
    @FormUrlEncoded
    @POST("member/orders/list")
    fun getOrderList(@FieldMap map: HashMap<String, String>): Observable<BaseResponseBean<OrderListResponse>>


    /**
     * The Kotlin parameter is named storeId but is sent as the specialId query parameter. Only the
     * query name reaches the server.
     */
    @GET("store/special")
    fun getStoreSpecial(@Query("specialId") storeId: Int): Observable<BaseUpdateDataBean<StoreSpecialBean>>

    /**
     * GET with the uniapi header decoded into BaseUpdateDataBean<ToolManageBean>.
     * postHomeToolsList writes to /v1/index/tool, a different path from this /v1/index/tool/list.
     */
    @GET("/v1/index/tool/list")
    @Headers("header_extend:uniapi")
    fun getToolsList(): Observable<BaseUpdateDataBean<ToolManageBean>>

    @FormUrlEncoded
    @POST("/special")
    fun getSpecialModuleData(@Field("specialId") specialId: Int):
            Observable<BaseResponseBean<SpecialResponse>>

    /**
     * Form POST of the given fields, decoded into BaseResponseBean<BaseDataBean>.
     */
    @FormUrlEncoded
    @POST("member/voucher/receive/free")
    fun getCartVoucher(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Multipart POST whose result type is the nested DatasEntity class of ShopCartListResponse,
     * not ShopCartListResponse itself.
     */
    @Multipart
    @POST("cart/list")
    fun getCartList(@PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBean<ShopCartListResponse.DatasEntity>>


    /**
     * Multipart POST. collectMulitAdd sends the same part-map shape to
     * member/goods/favorite/multi_add and decodes the same result type.
     */
    @Multipart
    @POST("member/goods/favorite/add")
    fun collectAdd(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Multipart POST whose result is wrapped in BaseResponseBeanV1, while the other cart calls
     * here use BaseResponseBean. Cart result handlers therefore need both wrapper shapes.
     */
    @Multipart
    @POST("cart/add")
    fun cartAdd(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResponseBeanV1<BaseDataBean>>

    /**
     * Single-field form POST. unfavorite posts the same storeId field to
     * /member/store/favorite/delete and decodes the same BaseErrorBean type.
     */
    @FormUrlEncoded
    @POST("/member/store/favorite/add")
    fun addFavorite(@Field("storeId") storeId: Int): Observable<BaseResponseBean<BaseErrorBean>>

    /**
     * Same path and encoding as ordersInfoWeb. This one takes a HashMap and decodes
     * OrderDetailOuterBean; the other takes any Map and decodes OrderInfoBean.
     */
    @FormUrlEncoded
    @POST("member/orders/info")
    fun ordersInfo(@FieldMap fields: HashMap<String, String>):
            Observable<BaseResponseBean<OrderDetailOuterBean>>

    /**
     * Form POST decoded into OrderBatchRefundBean. refundGoods, refundAdd and the save and cancel
     * calls below follow the same fields-in, wrapper-out pattern, each with its own result type.
     */
    @FormUrlEncoded
    @POST("member/refund/batch")
    fun batchRefundGoods(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<OrderBatchRefundBean>>

    /**
     * Form POST decoded into OrderGoodsRefundBean; it differs from batchRefundGoods only in path
     * and result type.
     */
    @FormUrlEncoded
    @POST("member/refund/goods")
    fun refundGoods(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<OrderGoodsRefundBean>>

    /**
     * Form POST on member/return/add, decoded into RefundGoodsBean; refundSave posts to
     * member/return/save.
     */
    @FormUrlEncoded
    @POST("member/return/add")
    fun refundAdd(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<RefundGoodsBean>>


    /**
     * Form POST that returns the after-sale refund list as SaleAfterRefundBean.
     */
    @FormUrlEncoded
    @POST("member/refund/list")
    fun refundList(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<SaleAfterRefundBean>>


    /**
     * Form POST decoded into RefundDetailResponse. Its fields come from the caller's map, not from
     * typed parameters.
     */
    @FormUrlEncoded
    @POST("member/refund/info")
    fun getRefundInfo(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<RefundDetailResponse>>

    /**
     * Form POST on the batch save path, decoded into BaseDataBean like the other save calls.
     */
    @FormUrlEncoded
    @POST("member/refund/batch/save")
    fun itemGoodsRefundBatchSave(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Same as itemGoodsRefundBatchSave, but on the goods save path.
     */
    @FormUrlEncoded
    @POST("member/refund/goods/save")
    fun itemGoodsRefundSave(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Form POST on member/return/save, decoded into BaseDataBean.
     */
    @FormUrlEncoded
    @POST("member/return/save")
    fun refundSave(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Form POST that cancels through member/refund/cancel, decoded into BaseDataBean.
     */
    @FormUrlEncoded
    @POST("member/refund/cancel")
    fun cancelRefund(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Leading slash: this resolves to /member/orders/delay/receive even when the base URL has a
     * path, unlike the relative member/orders paths next to it.
     */
    @FormUrlEncoded
    @POST("/member/orders/delay/receive")
    fun ordersDelayReceive(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<BaseDataBean>>

    /**
     * Form POST decoded into OrdersSubscribeBean.
     */
    @FormUrlEncoded
    @POST("member/orders/subscribe")
    fun ordersSubscribe(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<OrdersSubscribeBean>>

    /**
     * Sends the same request as ordersInfo but decodes OrderInfoBean, so the two are
     * interchangeable only at the request level.
     */
    @FormUrlEncoded
    @POST("member/orders/info")
    fun ordersInfoWeb(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<OrderInfoBean>>

    //member/orders/receive
    @FormUrlEncoded
    @POST("member/orders/receive")
    fun ordersReceive(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    //cartUpdatePackageCart
    @FormUrlEncoded
    @POST("/cart/edit")
    fun cartUpdatePackageCart(@Field("id") id: Int, @Field("amount") count: Int):
            Observable<BaseResponseBean<BaseResponseBean<String>>>

    /**
     * All ids travel as one field value, so several ids must already be joined into one string.
     * Form encoding escapes a comma as %2C on the wire. Because of its leading slash, this path
     * matches the relative cart/del/batch/sku used above only when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("/cart/del/batch/sku")
    fun deletePackCart(@Field("ids") ids: String): Observable<BaseResponseBean<String>>

    /**
     * id is substituted into the path, so 7 gives /category/7, and the uniapi header is added.
     */
    @GET("/category/{id}")
    @Headers("header_extend:uniapi")
    fun getCategoryInfo(@Path("id") categoryId: Int): Observable<BaseUpdateDataBean<CategoryBean>>

    // commentDetail
    @GET("api/comment/detail/{id}")
    fun commentDetail(@Path("id") id: String): Observable<BaseResponseBean<TopicDetailBean>>

    /**
     * storeId fills the path, and each queryMap entry becomes a query parameter whose Any value is
     * turned into text, by default with toString.
     */
    @GET(value = "/v1/store/{storeId}/goods")
    fun getDataInStore(@Path("storeId") storeId: Int, @QueryMap queryMap: HashMap<String, Any>):
            Observable<BaseResponseBeanV1<SearchResponse>>

    /**
     * labelIds is a List, so Retrofit repeats the parameter once per element: [3, 8] gives
     * labelId=3&labelId=8, and an empty list adds nothing. The four non-null bound strings are
     * always sent, and the queryMap entries are appended after them.
     */
    @GET("/v1/store/{storeId}/goods")
    fun getDataInStoreWithLabel(@Path("storeId") storeId: Int, @Query("labelId") labelIds:
    List<Int>, @Query("lowestPrice") lowestPrice: String, @Query("highestPrice") highestPrice: String
                                , @Query("lowestv") lowestv: String, @Query("highestv") highestv:
                                String, @QueryMap queryMap: HashMap<String, Any>):
            Observable<BaseResponseBeanV1<SearchResponse>>

    @GET
    fun getDataForSearchFrag(@Url url: String, @QueryMap queryMap: HashMap<String, Any>):
            Observable<BaseResponseBeanV1<SearchResponse>>

    //    /member/complain/add
    @FormUrlEncoded
    @POST("member/complain/add")
    fun complainAdd(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<BaseDataBean>>

    /**
     * POST with the coupon request serialized as the body. The payload is BaseResponseBeanV1<Any>,
     * so no fixed type is decoded.
     */
    @POST("/v1/store/receive-coupon")
    fun getCoupon(@Body requestCouponBody: RequestCouponBody): Observable<BaseResponseBeanV1<Any>>

    ///member/complain/talk/list
    @FormUrlEncoded
    @POST("member/complain/talk/list")
    fun getComplainTalkList(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<TalkListBean>>

    ///member/complain/talk/save
    @FormUrlEncoded
    @POST("member/complain/talk/save")
    fun complainTalkSave(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<BaseResponseBean<String>>>

    /**
     * GET that sends each map entry as a query parameter and decodes CommentListTopicOrCourseBean.
     */
    @GET(value = "api/comment/list")
    fun commentList2(@QueryMap queryMap: Map<String, String>):
            Observable<BaseResponseBean<CommentListTopicOrCourseBean>>

    /**
     * Form POST of the given fields, with an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/u/like")
    fun uLike(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<Any>>

    /**
     * memberId goes in the query, not the path as in the {storeId} label endpoints below.
     */
    @GET("/v1/store/v/label")
    fun storeLabelList(@Query("memberId") memberId: String):
            Observable<BaseResponseBeanV1<ArrayList<MemberStoreLabelBean>>>

    /**
     * Query-map GET decoded into the same MemberStoreGoodsBean as selfStoreGoods, but on the
     * /v1/store/v path.
     */
    @GET("/v1/store/v/goods")
    fun storeGoods(@QueryMap map: Map<String, String>):
            Observable<BaseResponseBeanV1<MemberStoreGoodsBean>>

    /**
     * Returns the same MyLabel list type as getStoreLabels, but on a relative path ending in /v2
     * and inside BaseUpdateDataBean instead of BaseResponseBeanV1.
     */
    @GET("v1/store/{storeId}/label/v2")
    fun getStoreLabel(@Path("storeId") storeId: Int): Observable<BaseUpdateDataBean<ArrayList<MyLabel>>>

    /**
     * This path starts with "/" and getStoreLabel's does not, so the two resolve differently
     * whenever the base URL has a path.
     */
    @GET("/v1/store/{storeId}/label")
    fun getStoreLabels(@Path("storeId") id: Int): Observable<BaseResponseBeanV1<ArrayList<MyLabel>>>


    /**
     * 商家售后退货信息详情页
     */
    @GET("/v1/uni02_store/refund/info/{refundId}")
    fun getUNI02AferSaleDetail(@Path("refundId") refundId: String):
            Observable<UNI02AfterSaleDetailBean>

    /**
     * GET with refundId as an Int path segment, decoded into the flat RequestResutleBaseBean that
     * several store write calls below share.
     */
    @GET("/v1/uni02_store/return/receivesave/{refundId}")
    fun uni02AfterSaleReceipt(@Path("refundId") refundId: Int):
            Observable<RequestResutleBaseBean>

    /**
     * POST with the agree-or-refuse request as the body, answered with the same
     * RequestResutleBaseBean.
     */
    @POST("/v1/uni02_store/refund/auditRefund")
    fun uni02AgreeorRefuse(@Body body: UNI02AgreeRefuseReqeustBody):
            Observable<RequestResutleBaseBean>

    /**
     * 获取商家售后数据
     */
    @POST("/v1/uni02_store/refund/list/{refundStatus}")
    fun getUNI02AfterSaleData(@Path("refundStatus") refundStatus: String, @Body body: UNI02SearchAferSaleOrderRequestBody):
            Observable<UNI02AfterSaleBean>

    /**
     * 获取审核表
     */
    @GET("/v1/uni02_store/getSignUrl")
    fun getUNI02ContractPDF():
            Observable<UNI02ContractBean>

    /**
     * 同意签署PDF
     */
    @GET("/v1/uni02_store/saveSingWord")
    fun agreeUNI02SignPDF(@Query("signUrl") signUrl: String):
            Observable<UNI02AgreeSignBean>

    /**
     * 审核状态
     */
    @GET("v1/uni02/detail")
    fun getUni02Status(@Query("memberName") memberName: String):
            Observable<UNI02SettleinBean>

    /**
     * 提交审核接口
     */
    @POST("/v1/uni02/save")
    fun upLoadUNI02(@Body uni02RequestBodyBean: UNI02RequestBodyBean):
            Observable<UNI02UpLoadResultBean>

    /**
     * 查询审核不通过原因
     */
    @GET("v1/member/store/getCompanyInfo")
    fun getYingYeZhiZhao(@Query("memberName") memberName: String):
            Observable<UNI02YingYeZhiZhaoBean>

    //    getUNI02ComplaintDetail
    @GET("v1/uni02_store/complain/info/{complainId}")
    fun getUNI02ComplaintDetail(@Path("complainId") complainId: Int):
            Observable<UNI02ComplaintDetailBean>

    /**
     * ordersId is a String path segment and is percent-encoded, so a value containing "/" becomes
     * %2F instead of adding a path level.
     */
    @GET("/v1/uni02_store/orders/info/{ordersId}")
    fun getUNI02OrderDetail(@Path("ordersId") ordersId: String):
            Observable<UNI02OrderDetailBean>

    /**
     * 商家管理
     */
    @GET("/v1/uni02_store/goodList/{state}")
    fun getUNI02GoodsManager(@Path("state") state: String, @Query("goodsName") goodsName: String):
            Observable<UNI02GoodsManagerBean>

    //statStoreOrdersNum
    /**
     * 商家订单日统计
     */
    @GET("/v1/uni02_store/statStoreOrdersNum")
    fun getStoreOrderNum():
            Observable<StatStoreOrdersNumBean>

    /**
     * 商家订单订单列表
     */
    @POST("/v1/uni02_store/orders/{ordersState}")
    fun getUNI02Order(@Path("ordersState") ordersState: String, @Body body: UNI02OrderRequestBody):
            Observable<UNI02OrderBean>

    /**
     * 品类管理-子类
     */
    @GET("v1/uni02/category/list/{categoryId}")
    fun getJingYinLeiMu(@Path("categoryId") categoryId: Int):
            Observable<UNI02JingYingLeiMuBean>

    /**
     * 获取修改前资料接口
     */
    @GET("/v1/uni02_store/getEnsure")
    fun getUNI02GuaranteerInfo():
            Observable<UNI02GuaranteerInfoBean>

    /**
     * 获取修改后的授权书图片
     */
    @GET("/v1/uni02_store/signWord")
    fun getUNI02SignPDF():
            Observable<UNI02GetSignPDFBean>

    /**
     * Parameterless GET decoded straight into BusinessCertificateBean. getOnlineUrlV2 is a
     * separate path with the uniapi header and a BaseUpdateDataBean wrapper.
     */
    @GET("/v1/uni02/getOnlineUrl")
    fun getBusinessCertificate():
            Observable<BusinessCertificateBean>
    /**
     * 获取担保详情
     */
    @GET("/v1/myEnsure/signWord")
    fun getPDF():
            Observable<GetPDFResuleBean>

    /**
     * data is sent as the single queryParam value. getUni02SettlementSaleNum and
     * getUni02SettlementReport take the same parameter, so any structured filter must be
     * serialized into this one string before the call.
     */
    @GET("/v1/uni02Stat/reportSaleDetails")
    fun getUni02SettlementDetail(@Query("queryParam") data: String): Observable<UNI02OperationReportDetail>

    /**
     * 业务战报统计
     */
    @GET("/v1/uni02Stat/report")
    fun getOperationReportTotal():
            Observable<UNI02OperationReportTotalBean>

    /**
     * 业务战报.销量列表
     */
    @GET("/v1/uni02Stat/reportSale")
    fun getUni02SettlementSaleNum(@Query("queryParam") data: String): Observable<UNI02OperationReportSaleNumBean>

    /**
     * 结算报表统计
     */
    @GET("/v1/uni02Stat/settlementReportTotal")
    fun getUni02SettlementReportTotal():
            Observable<UNI02SettlementReportTotal>

    /**
     * 结算报表.结算号列表
     */
    @GET("/v1/uni02Stat/settlementReport")
    fun getUni02SettlementReport(@Query("page") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("queryParam") data: String): Observable<CTJiSuanBaoBiaoBean>

    /**
     * 查询修改资料前客户投诉
     */
    @POST("/v1/uni02_store/complain/list")
    fun getUNI02Complaint(@Body data: UNI02GetComplaintReqeustBody): Observable<UNI02ComplaintBean>

    /**
     * 上传信息
     */
    @POST("/v1/uni02_store/updateGoodsState")
    fun uploadUNI02Goods(@Body bean: UNI02UpLoadGoodsRequestBody): Observable<RequestResutleBaseBean>

    /**
     * Parameterless GET decoded directly into UNI02StoreInfoBean.
     */
    @GET("/v1/uni02_store/store")
    fun getUNI02StoreInfo(): Observable<UNI02StoreInfoBean>

    /**
     * 获取商家热门留言
     */
    @GET("/v1/uni02_store/evaluate/{state}")
    fun getUNI02Comment(@Path("state") state: String): Observable<UNI02CommentBean>

    /**
     * POST with the reply request serialized as the body; the result is the flat
     * RequestResutleBaseBean.
     */
    @POST("/v1/uni02_store/saveEvaluate")
    fun replyComment(@Body bean: UNI02ReplyCommentRequestBody): Observable<RequestResutleBaseBean>

    /**
     * UNI02 获取商家设置
     */
    @GET("/v1/uni02_store/storeDetail")
    fun getUNI02StoreSetting(): Observable<UNI02StoreSettingBean>

    /**
     * UNI02 更新商家设置
     */
    @POST("/v1/uni02_store/save")
    fun upDateUNI02StoreSetting(@Body bean: UNI02StoreSettingBean.BodyBean): Observable<UNI02StoreSettingBean>

    /**
     * UNI02 更新商家设置
     */
    @POST("/v1/uni02_store/joinSave")
    fun upDateUNI02SetIninfo(@Body bean: UNI02UpDateSetInfoRequestBody): Observable<UNI02StoreSettingBean>

    /**
     * POST of the send-goods request, with the same RequestResutleBaseBean result as the other
     * store write calls.
     */
    @POST("/v1/uni02_store/orders/sendSave")
    fun sendGoodsUNI02(@Body bean: UNI02SendGoodsRequestBody): Observable<RequestResutleBaseBean>

    /**
     * 获取推荐人信息
     */
    @GET("/v1/invite/getInviter")
    fun getLianJieRenInFo(): Observable<ChangeLianJieRenBean>

    /**
     *修改推荐人信息
     */
    @POST("/v1/invite/invitePeopleChange")
    fun changeLianJieRen(@Body bean: ChangeLianJieRenRequestBody): Observable<ChangeLianJieRenResultBean>

    /**
     *获取修改联结人额度
     */
    @GET("/v1/invite/canInvitePeopleChange")
    fun canChangeLianJieRen(): Observable<ChangeLianJieRenBean>

    /**
     * Takes the same VerRequestBody type as getRegistVerCode and sendESPCode, but posts to the
     * /v1/invite path and decodes LianJieRenSendCodeBean.
     */
    @POST("/v1/invite/mobile-send-code")
    fun sendLianJieRenCode(@Body bean: VerRequestBody): Observable<LianJieRenSendCodeBean>

    /**
     * Same path and verb as chooseStoreType; only the decoded type differs.
     */
    @GET("v1/merchant/category")
    fun shopCategory(): Observable<BaseResponseBeanV1<ArrayList<ChildrenBean>>>

    /**
     * get omyo home
     */
    @GET("v1")
    fun homeShop(): Observable<BaseResponseBeanV1<ShopHomeBean>>

    /**
     * get omyo home
     */
    @GET("/v1/merchant/home")
    fun httpOmyoHome(): Observable<BaseResponseBeanV1<OmyoHomeBean>>

    //v2/omyo/seller/index/updateSaleState/{saleState}
    @GET("/v2/omyo/seller/index/updateSaleState/{saleState}")
    fun getStoreStatus(@Path("saleState") state: Int):
            Observable<RequestResutleBaseBean>

    /**
     * Parameterless GET whose result is wrapped in BaseResponseBeanV1.
     */
    @GET("/v1/member/merchant/center")
    fun omyoPersonCenter(): Observable<BaseResponseBeanV1<OmyoPersonCenterResponse>>

    /**
     * POST of the Step1RequestBean. omyoPay and omyoPayyue below both post the same
     * OmyoStep2PayRequestBean to the step2 path and decode different beans, so the caller chooses
     * the variant whose bean matches the expected response.
     */
    @POST("/v1/member/merchant/pay/step1")
    fun omyoPayStep1(@Body step1RequestBean: Step1RequestBean): Observable<BaseResponseBeanV1<OmyoPayStep1Response>>

    /**
     * 用户支付
     */
    @POST("/v1/member/merchant/pay/step2")
    fun omyoPay(@Body step2RequestBean: OmyoStep2PayRequestBean): Observable<BaseResponseBeanV1<OmyoPayBean>>

    /**
     * 用户支付
     */
    @POST("/v1/member/merchant/pay/step2")
    fun omyoPayyue(@Body step2RequestBean: OmyoStep2PayRequestBean): Observable<BaseResponseBeanV1<OmyoPayBeanYue>>

    /**
     * 获取订单列表
     */
    @GET("/v1/member/merchant/orders")
    fun omyoOrders(@QueryMap queryMap: HashMap<String, Any>): Observable<BaseResponseBeanV1<OmyoOrderResponse>>

    /**
     * 获取订单详情
     */
    @GET("/v1/member/merchant/orders/{ordersId}")
    fun omyoOrderDetail(@Path("ordersId") orderId: Int, @Query("type") type: String): Observable<BaseResponseBeanV1<OmyoOrderDetail>>

    /**
     * 发表评价
     */
    @POST("/v1/member/merchant/orders/{ordersId}/evaluate")
    fun publishEvalu(@Path("ordersId") orderId: Int, @Body publishEvaluRequestBoxy: PublishEvaluRequestBoxy): Observable<BaseResponseBeanV1<Any>>

    /**
     * 订单评价列表
     */
    @GET("/v1/member/merchant/evaluate")
    fun omyoMyEvaluations(@QueryMap queryMap: HashMap<String, Int>): Observable<BaseResponseBeanV1<MyEvaluationsResponse>>

    //获取编辑商铺信息
    @GET("v1/member/merchant/message")
    fun myShopMessage(@QueryMap queryMap: Map<String, String>): Observable<BaseResponseBeanV1<MyShopMessageBean>>

    /**
     * Relative path v1/member/merchant/orders, while omyoOrders uses /v1/member/merchant/orders.
     * They resolve to the same URL only when the base URL has no path, and they decode different
     * beans.
     */
    @GET("v1/member/merchant/orders")
    fun myShopOrder(@QueryMap queryMap: Map<String, String>): Observable<BaseResponseBeanV1<MyShopOrderBean>>

    //获取编辑商铺推荐列表
    @GET("v1/member/merchant/recommend")
    fun myShopFeatureGet(): Observable<BaseResponseBeanV1<ArrayList<String>>>

    /**
     * GET on v1/member/merchant; editMyShop PUTs to the same path.
     */
    @GET("v1/member/merchant")
    fun myShopDetail(): Observable<BaseResponseBeanV1<MyShopDetailBean>>

    //修改店铺公告
    @PUT("v1/member/merchant/notice")
    fun shopAdEdit(@Body shopAdEditBean: ShopAdEditBean): Observable<BaseResponseBeanV1<Any>>

    //修改店铺推荐列表
    @PUT("v1/member/merchant/recommend")
    fun myShopFeature(@Body shopFeatureRequest: ShopFeatureRequest): Observable<BaseResponseBeanV1<Any>>


    /**
     * sendVerCode
     */
    @POST("/v1/dCenter/mobile-send-code")
    fun sendESPCode(@Body verRequestBody: VerRequestBody): Observable<MyNewRequestResutleBaseBean>

    /**
     * request Face Recognition
     */
    @POST("/v1/dCenter/getFace")
    fun requestFaceRecognition(): Observable<FaceRecognitionBean>

    /**
     * check Face Recognition
     */
    @POST("/v1/dCenter/checkFace/{flowId}")
    fun espCheckFaceRecognition(@Path("flowId") flowId: String): Observable<CheckFaceRecognitionBean>

    /**
     * flowId is substituted into the path. The result type is the same as espCheckFaceRecognition;
     * only the path differs.
     */
    @POST("/v1/dCenter/applyShareCheckFace/{flowId}")
    fun vPlanCheckFaceRecognition(@Path("flowId") flowId: String): Observable<CheckFaceRecognitionBean>

    /**
     * POST of the application body. postSettSupportAmtApplyV3 sends the same
     * ApplicationEPSSupportBody type to a certapi path and decodes a different wrapper.
     */
    @POST("/v1/dCenter/settSupportAmtApply")
    fun applicationEPSSupport(@Body body: ApplicationEPSSupportBody):
            Observable<MyNewRequestResutleBaseBean>

    /**
     * Parameterless GET decoded into VPlanBtnBean.
     */
    @GET("/v1/dCenter/checkShare")
    fun vPlanCheckShare(): Observable<VPlanBtnBean>

    /**
     * The Kotlin name id is sent as the memberId query parameter.
     */
    @GET("v1/store/v")
    fun storeInfo(@Query("memberId") id: String): Observable<BaseResponseBeanV1<StoreInfoBean>>

    /**
     * POST of the H5LoginBody, with H5LoginResponse wrapped in BaseResponseBeanV1.
     */
    @POST("/v1/login/h5Login")
    fun h5Login(@Body body: H5LoginBody):
            Observable<BaseResponseBeanV1<H5LoginResponse>>

    /**
     * Four query parameters. month is passed through as given, after URL encoding, and vTypeId as
     * its decimal text.
     */
    @GET("/v1/dCenter/getJifenList")
    fun getVStoreDataFlow(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("month") month: String, @Query("vTypeId") vTypeId: Int):
            Observable<VStoreDataFlowBean>

    //    获取关注我的人
    @GET("/v1/member/fans/{memberId}")
    @Headers("header_extend:uniapi")
    fun getFansByMemberId(@Path("memberId") memberId: String, @QueryMap map: HashMap<String, String>): Observable<BaseResponseBeanV1<FansResponse>>

    //    获取我关注的记录
    @GET("/v1/member/attention/{memberId}")
    @Headers("header_extend:uniapi")
    fun getAttention(@Path("memberId") memberId: String, @QueryMap map: HashMap<String, String>): Observable<BaseResponseBeanV1<FansResponse>>

    //getMyRetailRevenue
    @GET("/v1/dCenter/getFanLiShopList")
    fun getMyRetailRevenue(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("month") month: String):
            Observable<MyRetailRevenueBean>

    //getMyRetailRevenue
    @GET("/v1/dCenter/getFanLiShopDetail/{id}")
    fun getMyRetailRevenueDetail(@Path("id") id: Int): Observable<MyRetailRevenueDetailBean>


    //      v1/store/more-recommend
    @GET("/v1/store/more-recommend")
    fun sotrreMoreRecommend():
            Observable<BaseResponseBeanV1<StoreRecommandResponse>>

    //    v1/dCenter/shareGetUserList
    @GET("/v1/dCenter/shareGetUserList")
    fun getMyRecord(@Query("pageIndex") pageIndex: Int,
                    @Query("pageSize") pageSize: Int): Observable<MyRecordBean>

    //getMyEPSSupport
    @GET("/v1/dCenter/getFanLiGroupListV2")
    fun getMyEPSSupport(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("month") month: String): Observable<MyEPSSupportBean>
    /**
     * id is substituted into the path segment after getFanLiGroupDetailV2/.
     */
    @GET("/v1/dCenter/getFanLiGroupDetailV2/{id}")
    fun getMyEPSSupportDetail(@Path("id") id: Int): Observable<MyEPSSupportDetailBean>
    /**
     * Paged by pageIndex, pageSize and month like getMyEPSSupport, but decoded into
     * ESPSupportQuotaBean.
     */
    @GET("/v1/dCenter/getSupportAmtList")
    fun getMyEPSSupportQuota(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("month") month: String): Observable<ESPSupportQuotaBean>

    //getVIncentivewPlant
    @GET("/v1/dCenter/shareGetUserData")
    fun getVIncentivewPlant(): Observable<VIncentivePlantBean>

    /**
     * Takes the same three paging query parameters as the other dCenter lists.
     */
    @GET("/v1/dCenter/getLevelLogList")
    fun getBusinessGroupDataFlow(@Query("pageIndex") pageIndex: Int,
                                 @Query("pageSize") pageSize: Int,
                                 @Query("month") month: String): Observable<BusinessGroupDataFlowBean>
    /**
     * Absolute path /v1/member/v/total. vTotal uses the relative v1/member/v/total and a
     * BaseResponseBeanV1<VTotalBean> wrapper, while this decodes DataFlowMainBean directly.
     */
    @GET("/v1/member/v/total")
    fun getDataFlowMain():
            Observable<DataFlowMainBean>


    //    getDataFlowOrderList
    @GET("/vapi/UserOrder/GetOrderList")
    @Headers("header_extend:vshop")
    fun getOrderList(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int):
            Observable<BaseListDataBean<DataFlowOrderListBean>>


    //getSettSupportAmtSignUrl
    @GET("SettSuportAmt/GetSignUrl")
    @Headers("header_extend:certapi")
    fun getSettSupportAmtSignUrl(@Query("id") data: Int):
            Observable<BaseExtDataBean<String, String>>


    /**
     * Query names start with capitals (OrderId, ProjectTypeId, PageIndex), and Retrofit sends them
     * exactly as written. The close and refund calls below use a lower-case orderId.
     */
    @GET("/vapi/UserOrder/ProjectOrderList")
    @Headers("header_extend:vshop")
    fun ProjectOrderList(@Query("OrderId") orderId: String, @Query("ProjectTypeId") projectTypeId: Int, @Query("PageIndex") pageIndex: Int,
                         @Query("PageSize") pageSize: Int):
            Observable<BaseListDataBean<ProjectOrderBean>>
    //    getPayPrice
    @GET("/vapi/Pay/GetPayPrice")
    @Headers("header_extend:vshop")
    fun getPayPrice(@Query("OrderId") orderId: String):
            Observable<BaseExtDataBean<String, String>>

    //    OrderRefundApply
    @POST("/vapi/UserOrder/OrderRefundApply")
    @Headers("header_extend:vshop")
    fun OrderRefundApply(@Query("orderId") orderId: String):
            Observable<BaseExtDataBean<String, String>>
    //    AgentOrderRefundApply
    @POST("/vapi/UserOrder/AgentOrderRefundApply")
    @Headers("header_extend:vshop")
    fun AgentOrderRefundApply(@Query("agentOrderSn") orderSn: String):
            Observable<BaseExtDataBean<String, String>>
    //getCreatedOrder
    @POST("/vapi/Pay/CreatedOrder")
    @Headers("header_extend:vshop")
    fun getCreatedOrder(@Body body: CreatedOrderBody):
            Observable<BaseExtDataBean<String, String>>
    //ProjectOrderClose
    @POST("/vapi/UserOrder/ProjectOrderClose")
    @Headers("header_extend:vshop")
    fun ProjectOrderClose(@Query("orderId") orderId: String):
            Observable<BaseExtDataBean<String, String>>

    //ProjectOrderRefundApply
    @POST("/vapi/UserOrder/ProjectOrderRefundApply")
    @Headers("header_extend:vshop")
    fun ProjectOrderRefundApply(@Query("orderId") orderId: String):
            Observable<BaseExtDataBean<String, String>>

    //    getAgentOrderList
    @GET("/vapi/UserOrder/AgenttOrderList")
    @Headers("header_extend:vshop")
    fun AgentOrderList(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int):
            Observable<BaseListDataBean<AgentOrderBean>>

    /**
     * POST whose only input is the agentOrderSn query parameter, so Retrofit sends an empty
     * request body.
     */
    @POST("/vapi/UserOrder/AgentOrderClose")
    @Headers("header_extend:vshop")
    fun AgentOrderClose(@Query("agentOrderSn") agentOrderSn: String):
            Observable<BaseExtDataBean<String, String>>


    /**
     * Unlike ProjectOrderClose and AgentOrderClose, which pass the id in the query, this posts a
     * BaseOrderIdBody as the body.
     */
    @POST("/vapi/UserOrder/OrderClose")
    @Headers("header_extend:vshop")
    fun OrderClose(@Body body: BaseOrderIdBody):
            Observable<BaseExtDataBean<String, String>>

    /**
     * POST of a BaseListBody as the paging request, answered with the BaseListDataBean list
     * wrapper that the vshop list endpoints use.
     */
    @POST("/vapi/ProductMix/GetProductMixList")
    @Headers("header_extend:vshop")
    fun getProductMixList(@Body body: BaseListBody):
            Observable<BaseListDataBean<ProductMixListBean>>

    //    postAgentShoppingcart
    @POST("/vapi/Agent/ShoppingCart")
    @Headers("header_extend:vshop")
    fun postAgentShoppingCart(@Body body: PostAgentShoppingCartBody):
            Observable<BaseExtDataBean<String, String>>

    /**
     * GET on the same path that postAgentShoppingCart POSTs to. The three query values are
     * non-null, so each call sends all three.
     */
    @GET("/vapi/Agent/ShoppingCart")
    @Headers("header_extend:vshop")
    fun getAgentShoppingCart(@Query("Id") id: String, @Query("AgentType") agentType: Int,
                             @Query("AreaName") areaName: String):
            Observable<BaseExtDataBean<AgentShoppingCartBean, String>>

    /**
     * Same path as postProjectShoppingCart; only the verb separates reading from posting.
     */
    @GET("/vapi/Project/ShoppingCart")
    @Headers("header_extend:vshop")
    fun getProjectShoppingCart(@Query("Id") id: Int):
            Observable<BaseExtDataBean<ProjectShoppingCartBean, String>>

    /**
     * Follows the postAgentShoppingCart pattern: a body in and a BaseExtDataBean<String, String>
     * out.
     */
    @POST("/vapi/Project/ShoppingCart")
    @Headers("header_extend:vshop")
    fun postProjectShoppingCart(@Body body: PostProjectShoppingCartBody):
            Observable<BaseExtDataBean<String, String>>

    //    postProductMixShoppingcart
    @POST("/vapi/ProductMix/ShoppingCart")
    @Headers("header_extend:vshop")
    fun postProductMixShoppingCart(@Body body: PostShoppingCartBody):
            Observable<BaseExtDataBean<String, String>>

    //    sendCode
    @POST("/vapi/SMS/Send")
    @Headers("header_extend:vshop")
    fun sendCode(@Body body: SendCodeBody):
            Observable<BaseExtDataBean<String, String>>

    //    getContractList
    @GET("/vapi/Contract/GetContractList")
    @Headers("header_extend:vshop")
    fun getContractList(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int):
            Observable<BaseListDataBean<ContractBean>>


    /**
     * cloudStoreId fills the path and paging goes in the query. getCloudStoreGoodsList sends
     * cloudStoreId as a query parameter instead.
     */
    @GET("/v2/api/cloudStore/list/{cloudStoreId}")
    @Headers("header_extend:uniapi")
    fun getCloudStoreList(@Path("cloudStoreId") cloudStoreId: Int,
                          @Query("PageIndex") pageIndex: Int,
                          @Query("PageSize") pageSize: Int):
            Observable<BaseUpdateDataBean<CloudStoreList<CloudStoreBean>>>


    /**
     * Four query parameters, including store, all sent on every call because none is nullable.
     */
    @GET("/v2/api/cloudStore/goods/list")
    @Headers("header_extend:uniapi")
    fun getCloudStoreGoodsList(@Query("cloudStoreId") cloudStoreId: Int,
                               @Query("PageIndex") pageIndex: Int,
                               @Query("PageSize") pageSize: Int,
                               @Query("store") store: Int):
            Observable<BaseUpdateDataBean<CloudStoreList<CloudStoreGoodsBean>>>

    /**
     * Parameterless GET with the BaseUpdateDataBean wrapper but no header_extend header.
     */
    @GET("/activity/advertising/find")
    fun getAdvertising():
            Observable<BaseUpdateDataBean<HomeBanner>>

    /**
     * POST with storeId in the query and no body parameter, so Retrofit sends an empty body.
     */
    @POST("/store/index/v2")
    fun getStoreHome(@Query("storeId") storeId: Int): Observable<BaseUpdateDataBean<StoreDataBean>>

    //IsShowAd
    @GET
    fun getIsShowAd(@Url url: String):
            Observable<BaseUpdateDataBean<IsShowAdBean>>

    /**
     * Parameterless GET decoded directly into UNI02CheckPasswordResultBean.
     */
    @GET("/v1/uni02/isSettingPwd")
    fun checkPassWord():
            Observable<UNI02CheckPasswordResultBean>

    //  checkUserTrueName
    @GET("/v1/member/store/isCompanyApply")
    fun checkUserTrueName(@Query("memberName") memberName: String):
            Observable<CheckUserTrueNameBean>

    /**
     * Absolute path under /v1/uni02 with the uniapi header and a BaseUpdateDataBean wrapper.
     */
    @GET("/v1/uni02/getOnlineUrlV2")
    @Headers("header_extend:uniapi")
    fun getOnlineUrlV2():
            Observable<BaseUpdateDataBean<OnLineUrlV2Bean>>

    //    shipSearch
    @FormUrlEncoded
    @POST("member/orders/ship/search")
    fun shipSearch(@FieldMap fields: Map<String, String>):
            Observable<BaseResponseBean<ShipSearchBean>>


    //   cancelReasonList
    @GET("cancel/order/reason/list")
    fun cancelReasonList():
            Observable<BaseResponseBean<CancelOrderReasonListBean>>

    //    orderCancel
    @FormUrlEncoded
    @POST("member/orders/cancel")
    fun ordersancel(@FieldMap map: Map<String, String>):
            Observable<BaseResponseBean<Any>>

    /**
     * Parameterless GET. The calls that follow share the /v1/member/taiping-pay prefix and the
     * BaseResponseBeanV1 wrapper.
     */
    @GET("/v1/member/taiping-pay")
    fun getTongBaoHome():
            Observable<BaseResponseBeanV1<TongBaoHomeResponse>>

    //统筹激活 /v1/member/taiping-pay/activation
    @POST("/v1/member/taiping-pay/activation")
    fun tongbaoActivation(@Body tongBaoActivation: TongBaoActivation):
            Observable<BaseResponseBeanV1<Any>>

    //    统筹修改支付密码 /v1/member/taiping-pay/paypwd/change
    @POST("/v1/member/taiping-pay/paypwd/change")
    fun tongBaoChangePwd(@Body tongBaoChangePwd: TongBaoChangePwd):
            Observable<BaseResponseBeanV1<Any>>

    // 统筹获取统筹可提现金额 /v1/member/taiping-pay/bankcard/withdraw
    @GET("/v1/member/taiping-pay/bankcard/withdraw")
    fun getWithDrawInfo():
            Observable<BaseResponseBeanV1<WithDrawInfo>>

    // 統籌提现 /v1/member/taiping-pay/bankcard/withdraw
    @POST("/v1/member/taiping-pay/bankcard/withdraw")
    fun withDraw(@Body withDrawRequest: WithDrawRequest):
            Observable<BaseResponseBeanV1<Any>>

    // /v1/member/taiping-pay/bankcard
    @GET("/v1/member/taiping-pay/bankcard")
    fun getBankCardList():
            Observable<BaseResponseBeanV1<ArrayList<BankCard>>>

    //    /v1/member/order/refund
    @GET("/v1/member/order/refund")
    fun orderReundListBean():
            Observable<BaseResponseBeanV1<OrderReundListBean>>

    //    /v1/member/order/refund
    @POST("v1/member/order/refund")
    fun orderRefund(@Body orderRefundRequest: OrderRefundRequest):
            Observable<BaseResponseBeanV1<Any>>

    /* 统筹发送验证码 */
    @POST("/v1/member/taiping-pay/send-code")
    fun tongbaoSendCode():
            Observable<BaseResponseBeanV1<Any>>

    //    /v1/member/taiping-pay/paypwd/send
    @POST("/v1/member/taiping-pay/paypwd/send")
    fun sendPayPwd():
            Observable<BaseResponseBeanV1<Any>>

    /**
     * POST of the card request. postAddUserBank and postAddCompanyBank send the same
     * BindCardRequest type to payapi paths.
     */
    @POST("/v1/member/taiping-pay/bankcard")
    fun bindCard(@Body bindCardRequest: BindCardRequest):
            Observable<BaseResponseBeanV1<Any>>

    @HTTP(method = "DELETE", path = "/v1/member/taiping-pay/bankcard/{id}", hasBody = true)
    fun deleteCard(@Path("id") paymentId: String, @Body tongBaoPwdRequest: TongBaoPwdRequest?):
            Observable<BaseResponseBeanV1<Any>>

    /**
     * PUT with the id in the path and the password request as body. It carries the same non-null
     * requirement for the body as deleteCard.
     */
    @PUT("/v1/member/taiping-pay/bankcard/{id}/default")
    fun setDefaultCard(@Path("id") paymentId: String, @Body tongBaoPwdRequest: TongBaoPwdRequest?):
            Observable<BaseResponseBeanV1<Any>>


    /**
     * GET on /v1/member/va-invoice. addVaInvoice, modifyVaInvoice and deleteVaInvoice use POST,
     * PUT and DELETE on the same path, and the add and modify calls send the same
     * VaInvoiceResponse type that this call receives.
     */
    @GET("/v1/member/va-invoice")
    fun getVaInvoice():
            Observable<BaseResponseBeanV1<VaInvoiceResponse>>

    //    /v1/member/va-invoice
    @POST("/v1/member/va-invoice")
    fun addVaInvoice(@Body vaInvoiceResponse: VaInvoiceResponse):
            Observable<BaseResponseBeanV1<Any>>

    //    /v1/member/va-invoice
    @PUT("/v1/member/va-invoice")
    fun modifyVaInvoice(@Body vaInvoiceResponse: VaInvoiceResponse):
            Observable<BaseResponseBeanV1<Any>>

    //    /v1/member/va-invoice
    @DELETE("/v1/member/va-invoice")
    fun deleteVaInvoice():
            Observable<BaseResponseBeanV1<Any>>

    /**
     * POST of the appeal body, returning the flat RequestResutleBaseBean.
     */
    @POST("/v1/uni02_store/complain/access")
    fun postAppeal(@Body data: PostAppealReqeustBody):
            Observable<RequestResutleBaseBean>

    /**
     * Same result type as postAppeal, posted to the stop/talk path with an arbitration body.
     */
    @POST("/v1/uni02_store/complain/stop/talk")
    fun postArbitration(@Body data: UNI02PostArbitrationReqeustBody):
            Observable<RequestResutleBaseBean>


    //    终止申诉，恢复和谈
    @POST("/v1/uni02_store/complain/talk/save")
    fun postTalk(@Body data: PostTalkReqeustBody):
            Observable<RequestResutleBaseBean>

    //创建或获取安装服务工单信息
    @POST("/vapi/TechnicalService/CreateOrGetOrder")
    @Headers("header_extend:vshop")
    fun createITServiceOrder():
            Observable<BaseExtDataBean<String, String>>


    /**
     * Parameterless vshop GET, answered with the BaseListDataBean list wrapper.
     */
    @GET("/vapi/TechnicalService/GetOrderList")
    @Headers("header_extend:vshop")
    fun getITServiceOrderList():
            Observable<BaseListDataBean<ITServiceOrderBean>>


    /**
     * Parameterless vshop GET whose result is typed BaseExtDataBean<String, String>.
     */
    @GET("/vapi/TechnicalService/GetStatus")
    @Headers("header_extend:vshop")
    fun getITServiceStatus():
            Observable<BaseExtDataBean<String, String>>


    //批量签署协议
    @POST("/vapi/Contract/ContractSign")
    @Headers("header_extend:vshop")
    fun contractSign(@Query("id") id: Int):
            Observable<BaseExtDataBean<String, String>>

    ///v1/member/im/userSig  get userchat sig detail
    @POST("/v1/member/im/userSig")
    fun getUsrSig():
            Observable<BaseResponseBeanV1<String>>

    //签署记录
    @GET("/vapi/Contract/GeReceiptList")
    @Headers("header_extend:vshop")
    fun getReceiptList(@Query("PageIndex") index: Int, @Query("PageSize") size: Int): Observable<BaseListDataBean<ReceiptBean>>

    //    获取冷静期
    @GET("/vapi/CoolingPeriod/GetCoolingPeriodListByUser")
    @Headers("header_extend:vshop")
    fun getCoolingPeriodListByUser(): Observable<BaseListDataBean<CoolingPeriodBean>>

    //跳过冷静期
    @POST("/vapi/CoolingPeriod/Skip")
    @Headers("header_extend:vshop")
    fun coolingPeriodSkip(@Query("OrderSn") code: String): Observable<BaseExtDataBean<String, String>>

    //获取支付方式
    @POST("Pay/PayModeByUniAPPLogin")
    @Headers("header_extend:payapi")
    fun PayModeByUniAPPLogin(@Body body: PayModeByUniAPPBody):
            Observable<BaseExtDataBean<List<PayTypeBean>, String>>


    /**
     * Parameterless payapi GET decoded into BaseExtDataBean<BillInfoBean, String>.
     * postSharingAccountSandResDto posts to a different /Sharing path.
     */
    @GET("/Sharing/GetSharingAccountSandResDto")
    @Headers("header_extend:payapi")
    fun getSharingAccountSandResDto():
            Observable<BaseExtDataBean<BillInfoBean, String>>

    //钱包-账单账户编号提交
    @POST("/Sharing/AddAccountByCompany")
    @Headers("header_extend:payapi")
    fun postSharingAccountSandResDto(@Body body: BillCommitBody):
            Observable<BaseExtDataBean<String, String>>



    //    doLogout
    @Headers("header_extend:uniapi", "Content-Type:application/x-www-form-urlencoded")
    @POST("/v1/login/logout")
    @FormUrlEncoded()
    fun doLogout(@Field("token") token: String):
            Observable<BaseUpdateDataBean<String>>

    //getUniMetroCard
    @GET("/api/pay/unimetrocard/getUniMetroCard")
    @Headers("header_extend:uapi")
    fun getUniMetroCard():
            Observable<BaseUpdateDataBean<BralaVanCardInfo>>

    //getV
    @GET("/api/pay/unimetrocard/getV")
    @Headers("header_extend:uapi")
    fun getV(@Query("price") price: Int):
            Observable<BaseUpdateDataBean<String>>

    //openUniMetroCard
    @POST("/api/pay/unimetrocard/openUniMetroCard")
    @Headers("header_extend:uapi")
    fun openUniMetroCard():
            Observable<BaseUpdateDataBean<String>>

    //    rechargeCreateOrder
    @POST("/api/pay/unimetrocard/rechargeCreateOrder")
    @Headers("header_extend:uapi")
    fun rechargeCreateOrder(@Body data: BralaVanCardRechargeBody):
            Observable<BaseUpdateDataBean<String>>

    /**
     * Five query parameters. addTimeStart and addTimeEnd pass through as the given strings, and
     * status as its decimal text.
     */
    @GET("/v1/phone/user/mobileOrderUser/getMobileOrderList")
    fun getPhoneBill(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                     @Query("addTimeStart") addTimeStart: String, @Query("addTimeEnd") addTimeEnd: String,
                     @Query("status") status: Int): Observable<BuyerCenterPhoneBillBean>

    /**
     * Shares /User/DelPhone with postDelPhone, but takes DeletePhoneBody and decodes
     * BaseUpdateDataBean<String> instead of UserPhoneBody and BaseExtDataBean.
     */
    @POST("/User/DelPhone")
    @Headers("header_extend:certapi")
    fun deletePhone(@Body body: DeletePhoneBody): Observable<BaseUpdateDataBean<String>>

    //    getPaymentOfGoodTakeoutList
    @GET("api/pay/withDrawByOrderConfirm/getList")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodTakeoutList(@Query("PageIndex") index: Int, @Query("PageSize") size: Int): Observable<BaseUpdateDataBean<PaymentOfGoodWithdrawBean>>

    //    getOrderConfirmList
    @GET("api/pay/withDrawByOrderConfirm/getOrderConfirmList")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodOrderConfirmList(@Query("PageIndex") index: Int, @Query("PageSize") size: Int): Observable<BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean>>

    /**
     * Paging uses the capitalized PageIndex and PageSize, while the draw id goes under the
     * lower-case drawId.
     */
    @GET("api/pay/withDrawByOrderConfirm/getOrderConfirmListByDrawId")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodTakeoutDetails(@Query("PageIndex") index: Int, @Query("PageSize") size: Int, @Query("drawId") id: Int): Observable<BaseUpdateDataBean<PaymentOfGoodWithdrawDetails>>


    /**
     * POST with no parameters, so Retrofit sends an empty body; the payload is
     * BaseUpdateDataBean<Any>.
     */
    @POST("api/pay/withDrawByOrderConfirm/orderConfirm")
    @Headers("header_extend:uapi")
    fun postPaymentOfGoodOrderConfirm():
            Observable<BaseUpdateDataBean<Any>>

    //    getCanApplyPrice
    @GET("api/pay/withDrawByOrderConfirm/getCanApplyPrice")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodCanApplyPrice():
            Observable<BaseUpdateDataBean<Double>>

    //    getApplyBankCard
    @GET("api/pay/withDrawByOrderConfirm/getBankList")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodBankList():
            Observable<BaseUpdateDataBean<ArrayList<BankCard>>>

    //    withdraw
    @POST("api/pay/withDrawByOrderConfirm/withdraw")
    @Headers("header_extend:uapi")
    fun postPaymentOfGoodTakeout(@Body data: BySupportAmtWithdrawBody):
            Observable<BaseUpdateDataBean<String>>

    /**
     * Parameterless GET. PayModeByUniAPPLogin returns the same PayTypeBean elements through the
     * payapi group with another wrapper.
     */
    @GET("/v1/member/order/payType")
    fun getPayType():
            Observable<BaseResponseBeanV1<ArrayList<PayTypeBean>>>

    //    v1/member/unReadMessageNum
    @GET("/v1/member/unReadMessageNum")
    fun getUnReadMessageNum():
            Observable<BaseUpdateDataBean<HomeUnReadMsgBean>>

    /**
     * Same path as getUnReadMessageNum. This variant decodes MsgNumResponse inside
     * BaseResponseBeanV1 instead of HomeUnReadMsgBean inside BaseUpdateDataBean.
     */
    @GET("/v1/member/unReadMessageNum")
    fun getMsgNum(): Observable<BaseResponseBeanV1<MsgNumResponse>>

    //  会员中心-我的消息
    @GET("/v1/member/message/{type}")
    fun getMsgList(@Path("type") type: String, @Query("page") page: Int, @Query("size") size: Int):
            Observable<BaseResponseBeanV1<MsgListResponse>>

    /**
     * storeId is substituted into the path, and the result is wrapped in BaseResponseBeanV1.
     */
    @GET("/v1/store/info/{storeId}")
    fun vStoreInfo(@Path("storeId") storeId: Int):
            Observable<BaseResponseBeanV1<VStoreInfoBean>>

    /**
     * POST of the printer binding body. The /v2/api/print calls decode
     * MyNewRequestResutleBaseBean, or OMYOPrinterBean for the list.
     */
    @POST("/v2/api/print/bindPrinter")
    fun bindPrinter(@Body body: OMYOBindPrinterBody): Observable<MyNewRequestResutleBaseBean>

    /**
     * Same body type as collectionOMYOStore; only the del versus save path differs.
     */
    @POST("/v2/api/favoritesStore/del")
    fun cancleCollectionOMYOStore(@Body body: OMYOCollectiionStoreBody): Observable<RequestResutleBaseBean>

    /**
     * Parameterless GET; cannotConectUNI02Ensure differs from it only in path.
     */
    @GET("/v1/myEnsure/omyoReplaceEnsure")
    fun cannotConectOMYOEnsure(): Observable<RequestResutleBaseBean>

    /**
     * Parameterless GET on the replaceEnsure path, with the same result type as
     * cannotConectOMYOEnsure.
     */
    @GET("/v1/myEnsure/replaceEnsure")
    fun cannotConectUNI02Ensure(): Observable<RequestResutleBaseBean>

    /**
     * POST of a ChooseGuaranteeRequestBody. chooseGuaranteeUNI02 sends the same type to the
     * auditUni02 path.
     */
    @POST("/v1/myEnsure/auditOmyo")
    fun chooseGuaranteeOMYO(@Body body: ChooseGuaranteeRequestBody): Observable<ChooseGuaranteeResultBean>

    /**
     * Mirrors chooseGuaranteeOMYO on the auditUni02 path.
     */
    @POST("/v1/myEnsure/auditUni02")
    fun chooseGuaranteeUNI02(@Body body: ChooseGuaranteeRequestBody): Observable<ChooseGuaranteeResultBean>

    /**
     * Posts the same OMYOCollectiionStoreBody that cancleCollectionOMYOStore sends to the del
     * path.
     */
    @POST("/v2/api/favoritesStore/save")
    fun collectionOMYOStore(@Body body: OMYOCollectiionStoreBody): Observable<RequestResutleBaseBean>

    /**
     * Form POST of the comment fields, decoded into CommentBean.
     */
    @FormUrlEncoded
    @POST("api/u/comment")
    fun comment(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<CommentBean>>

    /**
     * POST of the order body. The result bean is decoded directly, with no wrapper.
     */
    @POST("/v1/phone/member/mobileOrder/createMobileOrder")
    fun configPhoneBillOrder(@Body body: ConfigPhoneBillOrderBody): Observable<ConfigPhoneBillOrderBean>

    /**
     * phone and price both go into the query as strings.
     */
    @GET("/v1/phone/mobileOrder/getPayInfo")
    fun counVNum(@Query("phone") phone: String, @Query("price") price: String): Observable<CountVNumBean>

    /**
     * GET with the id in the path and printNum in the query.
     */
    @GET("/v2/api/print/updatePrintNum/{id}")
    fun editPrinter(@Path("id") id: Int, @Query("printNum") printNum: String): Observable<MyNewRequestResutleBaseBean>

    /**
     * The full URL is supplied at call time. The User-Agent header is set to shopclient for this
     * request only; OkHttp adds its default user agent only when none is present, so this value is
     * the one sent.
     */
    @GET
    @Headers("User-Agent:shopclient")
    fun ees3DecodeECBForNet(@Url url: String): Observable<DecodeECBForNetBean>

    /**
     * pwdCode is sent as a single form field.
     */
    @FormUrlEncoded
    @POST("/member/coupon/receive/pwd")
    fun exchangeCoupon(@Field("pwdCode") pwdCode: String): Observable<BaseResponseBean<Any>>

    /**
     * agentType goes in the query. The payload carries an ArrayList<AddressBean> inside
     * BaseExtDataBean.
     */
    @GET("/vapi/Agent/GetAgentMap")
    @Headers("header_extend:vshop")
    fun getAgentMap(@Query("agentType") agentType: Int):
            Observable<BaseExtDataBean<ArrayList<AddressBean>, String>>

    /**
     * The payload is a list of DataFlowMainBean.BodyBean.CurrentUserLevelBean, a type nested in
     * the bean that getDataFlowMain decodes.
     */
    @GET("/UserAccount/AllLevel")
    @Headers("header_extend:certapi")
    fun getAllLevel():
            Observable<BaseExtDataBean<List<DataFlowMainBean.BodyBean.CurrentUserLevelBean>, String>>

    /**
     * page and limit go in the query, and the bean is decoded without a wrapper.
     */
    @GET("/v2/api/favoritesStore/list")
    fun getBuyerFavouriteStoreInfo(@Query("page") page: Int, @Query("limit") limit: Int): Observable<BuyerFavouriteStoreBean>

    /**
     * Parameterless uapi GET whose payload is a String.
     */
    @GET("/api/member/memberCompany/canApply")
    @Headers("header_extend:uapi")
    fun getCompanyCanApply(): Observable<BaseUpdateDataBean<String>>

    /**
     * getCompanyInfo decodes the same CompanyDataBean from a neighbouring path, and
     * postCompanyApply posts that same type back.
     */
    @GET("/api/member/memberCompany/get")
    @Headers("header_extend:uapi")
    fun getCompanyData(): Observable<BaseUpdateDataBean<CompanyDataBean>>

    /**
     * Same result type as getCompanyData, from the getInfo path.
     */
    @GET("/api/member/memberCompany/getInfo")
    @Headers("header_extend:uapi")
    fun getCompanyInfo(): Observable<BaseUpdateDataBean<CompanyDataBean>>

    /**
     * Parameterless uapi GET decoded into CompanyStatusBean.
     */
    @GET("/api/member/memberCompany/getStatus")
    @Headers("header_extend:uapi")
    fun getCompanyStatus(): Observable<BaseUpdateDataBean<CompanyStatusBean>>

    /**
     * The Int overload of getCouponList: storeId fills the path, and the coupon list is wrapped in
     * BaseResponseBeanV1.
     */
    @GET("/v1/store/{storeId}/coupon")
    fun getCouponList(@Path("storeId") storeId: Int): Observable<BaseResponseBeanV1<ArrayList<CouponListBean>>>

    /**
     * merchantId fills the path, and each Int map value is sent as its decimal text in the query.
     */
    @GET("/v1/merchant/{merchantId}/evaluate")
    fun getEvaluList(@Path("merchantId") merchantId: Int, @QueryMap map: HashMap<String, Int>):
            Observable<BaseResponseBeanV1<ShopEvaluResponse>>

    /**
     * The caller supplies the URL, and the map entries are appended as query parameters.
     */
    @GET
    fun getFans(@Url url: String, @QueryMap map: HashMap<String, String>): Observable<BaseResponseBeanV1<FansResponse>>

    /**
     * Same shape as getFans, decoded into FansFootPrintResponse.
     */
    @GET
    fun getFansFootPrint(@Url url: String, @QueryMap map: HashMap<String, String>):
            Observable<BaseResponseBeanV1<FansFootPrintResponse>>

    /**
     * Parameterless GET decoded straight into FeaturedArticlesCategoryBean.
     */
    @GET("/v1/shareArticle/categoryList")
    fun getFeaturedArticlesCategory(): Observable<FeaturedArticlesCategoryBean>

    /**
     * articleId is substituted into the path.
     */
    @GET("/v1/shareArticle/detail/{articleId}")
    fun getFeaturedArticlesDetail(@Path("articleId") articleId: Int): Observable<FearturedArticlesDetailBean>

    /**
     * Returns the raw ResponseBody without running the converter, so the caller must read the
     * bytes itself and close the body.
     */
    @GET("/v1/qr/shareArticle/{articleId}")
    fun getFeaturedArticlesErCode(@Path("articleId") articleId: Int): Observable<ResponseBody>

    /**
     * Three query parameters, all always sent because none is nullable.
     */
    @GET("/v1/shareArticle/list")
    fun getFeaturedArticlesList(@Query("categoryId") categoryId: Int, @Query("page") page: Int,
                                @Query("pageSize") pageSize: Int): Observable<ArticlesListBean>

    /**
     * uapi GET returning an ArrayList<AdaPayBank> inside BaseUpdateDataBean.
     */
    @GET("/api/pay/div/adapayByFurniture/getBankCode")
    @Headers("header_extend:uapi")
    fun getHFBankCode(): Observable<BaseUpdateDataBean<ArrayList<AdaPayBank>>>

    /**
     * Parameterless uniapi GET returning a list of HomeLabelBean.
     */
    @GET("/v1/index/selection/category")
    @Headers("header_extend:uniapi")
    fun getHome3SelectionCategory(): Observable<BaseUpdateDataBean<ArrayList<HomeLabelBean>>>

    /**
     * page, pageSize and categoryId go in the query.
     */
    @GET("/v1/index/selection/info")
    @Headers("header_extend:uniapi")
    fun getHome3SelectionInfo(@Query("page") page: Int, @Query("pageSize") pageSize: Int,
                              @Query("categoryId") categoryId: Int):
            Observable<BaseUpdateDataBean<ArrayList<HomeSelectionInfo>>>

    /**
     * The payload is a bare Int inside BaseUpdateDataBean.
     */
    @GET("/v1/index-v3/car-count")
    @Headers("header_extend:uniapi")
    fun getHome3ShopCartNum(): Observable<BaseUpdateDataBean<Int>>

    /**
     * POST with the status in the path and no body, so Retrofit sends an empty body.
     */
    @POST("/v1/myEnsure/omyoList/{ensureStatus}")
    fun getOMYODanBaoData(@Path("ensureStatus") status: Int): Observable<DanBaoDataBean>

    /**
     * memberId is sent in the query.
     */
    @GET("/v1/myEnsure/omyoDetail")
    fun getOMYODanBaoDataDetail(@Query("memberId") memberId: Int): Observable<OMYODanBaoDetailBean>

    /**
     * POST of the exchange body, decoded straight into ExchangeTokenBean.
     */
    @POST("/v2/exchargeToken")
    fun getOMYOToken(@Body body: ExchargeTokenRequestBody): Observable<ExchangeTokenBean>

    /**
     * Sends the uniapi header like the home calls but decodes BaseListBodyBean, not
     * BaseUpdateDataBean.
     */
    @GET("/v1/member/store/getOrdersGoodsByShare")
    @Headers("header_extend:uniapi")
    fun getOrdersGoodsByShare(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
                              @Query("payDate") payDate: String): Observable<BaseListBodyBean<OrderShareListBean>>

    /**
     * Returns the same PaymentOfGoodWithdrawNoteBean as getPaymentOfGoodOrderConfirmList, from the
     * getAllOrder path.
     */
    @GET("api/pay/withDrawByOrderConfirm/getAllOrder")
    @Headers("header_extend:uapi")
    fun getPaymentOfGoodOrderAllOrder(@Query("PageIndex") index: Int, @Query("PageSize") size: Int):
            Observable<BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean>>

    /**
     * orderNo goes in the query.
     */
    @GET("/v1/phone/user/mobileOrderUser/getMobileOrder")
    fun getPhoneBillDetail(@Query("orderNo") orderNo: String): Observable<PhoneBillDetailBean>

    /**
     * typeId and orderAmount go in the query.
     */
    @GET("/v1/phone/member/pay/getPayModelList")
    fun getPhoneBillPayType(@Query("typeId") typeId: Int, @Query("orderAmount") orderAmount: String):
            Observable<PhoneBillPayTypeBean>

    /**
     * Parameterless GET decoded into FaceAmountListBean.
     */
    @GET("/v1/phone/mobileOrder/getFaceAmountList")
    fun getPriceList(): Observable<FaceAmountListBean>

    /**
     * Parameterless GET with the flat RequestResutleBaseBean result.
     */
    @GET("/v2/omyo/foodsmerchant/rate")
    fun getPriceRatio(): Observable<RequestResutleBaseBean>

    /**
     * Parameterless GET decoded into OMYOPrinterBean.
     */
    @GET("/v2/api/print/list")
    fun getPrinterList(): Observable<OMYOPrinterBean>

    /**
     * The query name here is lower-case id, unlike the Id that getProjectShoppingCart sends.
     */
    @GET("/vapi/ProductMix/ShoppingCart")
    @Headers("header_extend:vshop")
    fun getProductMixShoppingCart(@Query("id") id: Int): Observable<BaseExtDataBean<ShoppingCartBean, String>>

    /**
     * storeId fills the path, and the result is wrapped in BaseUpdateDataBean.
     */
    @GET("/v1/store/certificate/{storeId}")
    fun getStoreCertificateInfo(@Path("storeId") storeId: Int): Observable<BaseUpdateDataBean<StoreCertificateInfoBean>>

    /**
     * GET on /v1/store/{storeId}. getStoreInfo uses the /v1/store/v2/{storeId} path with another
     * wrapper and bean.
     */
    @GET("/v1/store/{storeId}")
    fun getStoreHomeV1(@Path("storeId") storeId: Int): Observable<BaseResponseBeanV1<MerchantStoreBean>>

    /**
     * storeId fills the /v2 path, and the result is decoded into MerchantStoreInfo.
     */
    @GET("/v1/store/v2/{storeId}")
    fun getStoreInfo(@Path("storeId") storeId: Int): Observable<BaseUpdateDataBean<MerchantStoreInfo>>

    /**
     * Sends each map entry as a query parameter.
     */
    @GET("store/getAgentId")
    fun getStoreServiceId(@QueryMap queryMap: Map<String, String>): Observable<BaseResponseBean<ServiceIDBean>>

    /**
     * Mirrors getOMYODanBaoData on the uni02List path: status in the path, empty body.
     */
    @POST("/v1/myEnsure/uni02List/{ensureStatus}")
    fun getUNI02DanBaoData(@Path("ensureStatus") status: Int): Observable<DanBaoDataBean>

    /**
     * page and pageSize go in the query.
     */
    @GET("/v1/uni02Stat/goodsHotTop")
    fun getUNI02GoodsRank(@Query("page") pageIndex: Int, @Query("pageSize") pageSize: Int): Observable<UNI02GoodsRankBean>

    /**
     * The payload is a List of BralaVanCardItemInfo.
     */
    @GET("/api/pay/unimetrocard/getUniMetroCardOrderList")
    @Headers("header_extend:uapi")
    fun getUniMetroCardOrderList(@Query("PageIndex") index: Int, @Query("PageSize") size: Int):
            Observable<BaseUpdateDataBean<List<BralaVanCardItemInfo>>>

    /**
     * payapi POST with no parameters, so an empty body is sent.
     */
    @POST("/UserBank/GetUserBankList")
    @Headers("header_extend:payapi")
    fun getUserBankList(): Observable<BaseExtDataBean<ArrayList<BankCard>, String>>

    /**
     * Same as getUserBankList on the ByCompany path.
     */
    @POST("/UserBank/GetUserBankListByCompany")
    @Headers("header_extend:payapi")
    fun getUserBankListByCompany(): Observable<BaseExtDataBean<ArrayList<BankCard>, String>>

    /**
     * Raw ResponseBody; the caller reads and closes it.
     */
    @GET("/v1/member/qr/vStore")
    @Headers("header_extend:uniapi")
    fun getVStoreQrCode(): Observable<ResponseBody>

    /**
     * Overload that sends page and voucherExpiredState in the query of a POST with an empty body.
     */
    @POST("/member/voucher/list")
    @Headers("header_extend:uniapi")
    fun getVoucherList(@Query("page") page: Int, @Query("voucherExpiredState") voucherExpiredState: String):
            Observable<BaseUpdateDataBean<VoucherListBean>>

    /**
     * Overload that posts the same path with a VoucherListBody body instead of query values, and
     * decodes the same type.
     */
    @POST("/member/voucher/list")
    @Headers("header_extend:uniapi")
    fun getVoucherList(@Body body: VoucherListBody): Observable<BaseUpdateDataBean<VoucherListBean>>

    /**
     * certapi GET decoded into BaseExtDataBean<WechatUserInfo, String>.
     */
    @GET("/ThirdPartyMember/GetWxUser")
    @Headers("header_extend:certapi")
    fun getWxUser(): Observable<BaseExtDataBean<WechatUserInfo, String>>

    /**
     * memberName goes in the query, and OMYOSettleinBean is decoded directly.
     */
    @GET("/v1/member/merchant/newOmyoDetail")
    fun getomyoStatus(@Query("memberName") memberName: String): Observable<OMYOSettleinBean>

    /**
     * Parameterless GET decoded into HotWordBean.
     */
    @GET("search/default/keyword")
    fun hotWord(): Observable<BaseResponseBean<HotWordBean>>

    /**
     * POST that carries the mobile number, code and client type in the query string, with an empty
     * body.
     */
    @POST("loginconnect/mobile/login")
    fun loginByCheckCode(@Query("mobile") mobile: String, @Query("smsAuthCode") smsAuthCode: String,
                         @Query("clientType") clientType: String): Observable<BaseResponseBeanV1<LoginResponse>>

    /**
     * POST of the handicapped request body, with an untyped payload.
     */
    @POST("/v1/member/handicapped")
    fun memberHandicapped(@Body handicappedIn: HandicappedIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * Each map entry becomes a query parameter.
     */
    @GET("/v1/member/moments/page")
    fun memberMomentsPage(@QueryMap queryMap: Map<String, String>): Observable<BaseResponseBeanV1<MemberMomentsPageBean>>

    /**
     * Parameterless GET decoded into MemberMomentsShopownerBean.
     */
    @GET("/v1/member/moments/shopowner/page")
    fun memberMomentsShopowner(): Observable<BaseResponseBeanV1<MemberMomentsShopownerBean>>

    /**
     * DELETE with commonId in the path.
     */
    @DELETE("/v1/member/store/goods/unshelve/{commonId}")
    fun memberStoreGoodsUnshelve(@Path("commonId") commonId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * Parameterless GET decoded into MerchantAuditRejectBean.
     */
    @GET("/v1/member/merchant/new/audit-reject")
    fun merchantAuditReject(): Observable<BaseResponseBeanV1<MerchantAuditRejectBean>>

    /**
     * PUT with evaluateId in the path and no body parameter, so Retrofit sends an empty body.
     */
    @PUT("/v1/member/merchant/evaluate/{evaluateId}/status")
    fun merchantEvaluateStatus(@Path("evaluateId") evaluateId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * The notice comes back as a bare String payload.
     */
    @GET("v1/member/merchant/notice")
    fun merchantNotice(): Observable<BaseResponseBeanV1<String>>

    /**
     * DELETE with the followed member's id in the path.
     */
    @DELETE("/v1/member/moments/cancel/follow/{followMemberId}")
    fun momentsCancelFollow(@Path("followMemberId") followMemberId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * DELETE with momentsId in the path, undoing the call made through momentsLaud.
     */
    @DELETE("/v1/member/moments/cancel/laud/{momentsId}")
    fun momentsCancelLaud(@Path("momentsId") momentsId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * POST of the comment body, with an untyped payload.
     */
    @POST("/v1/member/moments/comment")
    fun momentsComment(@Body commentIn: CommentIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * DELETE on /v1/member/moments/{momentsId}.
     */
    @DELETE("/v1/member/moments/{momentsId}")
    fun momentsDelete(@Path("momentsId") momentsId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * POST of the follow body; momentsCancelFollow uses DELETE with an id instead.
     */
    @POST("/v1/member/moments/follow")
    fun momentsFollow(@Body followIn: FollowIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * momentsId fills the path.
     */
    @GET("/v1/member/moments/info/{momentsId}")
    fun momentsInfo(@Path("momentsId") momentsId: Int): Observable<BaseResponseBeanV1<MomentsInfoBean>>

    /**
     * POST of the laud body; momentsCancelLaud removes it by id.
     */
    @POST("/v1/member/moments/laud")
    fun momentsLaud(@Body laudIn: LaudIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * POST of the moments body.
     */
    @POST("/v1/member/moments/saveMoments")
    fun momentsSave(@Body momentsIn: MomentsIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * Raw ResponseBody from a relative path; myQrcode2 uses an absolute one.
     */
    @GET("v1/member/myQrcode")
    fun myQrcode(): Observable<ResponseBody>

    /**
     * Raw ResponseBody; the caller reads and closes it.
     */
    @GET("/v1/member/qr/my")
    fun myQrcode2(): Observable<ResponseBody>

    /**
     * commonId fills the path, and the body is returned raw.
     */
    @GET("/v1/qr/goods/{commonId}")
    fun myQrcodeGoods(@Path("commonId") commonId: Int): Observable<ResponseBody>

    /**
     * page and size are Strings, so they are sent exactly as the caller formats them.
     */
    @GET("/v1/member/merchant/evaluate")
    fun myShopEvaluList(@Query("page") page: String, @Query("size") size: String):
            Observable<BaseResponseBeanV1<ShopEvaluResponse>>

    /**
     * POST with merchantId in the path and an empty body.
     */
    @POST("/v1/member/merchant/{merchantId}/follow")
    fun omyoFollowMerchant(@Path("merchantId") merchantId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * Each Any map value is sent as text, by default through toString.
     */
    @GET("/v1/member/merchant/follow")
    fun omyomymerchantfollow(@QueryMap queryMap: HashMap<String, Any>): Observable<BaseResponseBeanV1<FollowResponse>>

    /**
     * POST to a URL chosen at call time, with goodsId as a form field; a Long is sent as its
     * decimal text.
     */
    @FormUrlEncoded
    @POST
    fun orderPay(@Url url: String, @Field("goodsId") goodsId: Long): Observable<BaseResponseBeanV1<OrderPayBean>>

    /**
     * refundId is a String path segment and is percent-encoded.
     */
    @GET("/v1/member/order/refund/{refundId}")
    fun orderReundDetail(@Path("refundId") refundId: String): Observable<BaseResponseBeanV1<RefundDetailBean>>

    /**
     * Form POST of the evaluation fields, with an untyped payload.
     */
    @FormUrlEncoded
    @POST("member/evaluate/add")
    fun ordersComment(@FieldMap fields: Map<String, String>): Observable<BaseResponseBean<Any>>

    /**
     * pay overload with no body: both ids fill the path and Retrofit sends an empty body.
     */
    @POST("/v1/member/order/pay/{payId}/{bankId}")
    fun pay(@Path("payId") payId: String, @Path("bankId") bankId: String): Observable<BaseResponseBeanV1<OrderPayBean>>

    /**
     * pay overload that adds a PayOrderIn body and decodes an untyped payload instead of
     * OrderPayBean.
     */
    @POST("/v1/member/order/pay/{payId}/{bankId}")
    fun pay(@Path("payId") payId: String, @Path("bankId") bankId: String,
            @Body payOrderIn: PayOrderIn): Observable<BaseResponseBeanV1<Any>>

    /**
     * certapi POST of the cancel body.
     */
    @POST("/RegisterLogout/Apply")
    @Headers("header_extend:certapi")
    fun postAccountCancel(@Body body: AccountCancelBody): Observable<BaseExtDataBean<String, String>>

    /**
     * certapi POST with no parameters, decoded into AccountCancelInfo.
     */
    @POST("/RegisterLogout/ApplyInfo")
    @Headers("header_extend:certapi")
    fun postAccountCancelInfo(): Observable<BaseExtDataBean<AccountCancelInfo, String>>

    /**
     * payapi POST of a BindCardRequest, the same type bindCard sends.
     */
    @POST("/UserBank/AddCompanyBank")
    @Headers("header_extend:payapi")
    fun postAddCompanyBank(@Body bindCardRequest: BindCardRequest): Observable<BaseExtDataBean<String, String>>

    /**
     * Same body type as postAddCompanyBank, on the AddUserBank path.
     */
    @POST("/UserBank/AddUserBank")
    @Headers("header_extend:payapi")
    fun postAddUserBank(@Body bindCardRequest: BindCardRequest): Observable<BaseExtDataBean<String, String>>

    /**
     * certapi POST of a UserPhoneBody; postDelPhone and postUpdatePhone use the same body type.
     */
    @POST("/User/BindPhone")
    @Headers("header_extend:certapi")
    fun postBindPhone(@Body body: UserPhoneBody): Observable<BaseExtDataBean<String, String>>

    /**
     * Posts the same WechatUserInfo type that getWxUser returns.
     */
    @POST("/ThirdPartyMember/BindWxUser")
    @Headers("header_extend:certapi")
    fun postBindWxUser(@Body body: WechatUserInfo): Observable<BaseExtDataBean<String, String>>

    /**
     * Posts a CompanyDataBean, the type getCompanyData and getCompanyInfo decode.
     */
    @POST("/api/member/memberCompany/apply")
    @Headers("header_extend:uapi")
    fun postCompanyApply(@Body body: CompanyDataBean): Observable<BaseUpdateDataBean<String>>

    /**
     * uapi POST of the company registration body.
     */
    @POST("/api/pay/div/adapayByFurniture/createCompany")
    @Headers("header_extend:uapi")
    fun postCreateCompany(@Body body: HFRegisterCompanyBody): Observable<BaseUpdateDataBean<String>>

    /**
     * uapi POST of the member registration body.
     */
    @POST("/api/pay/div/adapayByFurniture/createMember")
    @Headers("header_extend:uapi")
    fun postCreateMember(@Body body: HFRegisterMemberBody): Observable<BaseUpdateDataBean<String>>

    /**
     * Same path as deletePhone, but with a UserPhoneBody and the BaseExtDataBean wrapper.
     */
    @POST("/User/DelPhone")
    @Headers("header_extend:certapi")
    fun postDelPhone(@Body body: UserPhoneBody): Observable<BaseExtDataBean<String, String>>

    /**
     * certapi POST with an empty body.
     */
    @POST("/ThirdPartyMember/DelWxUser")
    @Headers("header_extend:certapi")
    fun postDelWxUser(): Observable<BaseExtDataBean<String, String>>

    /**
     * uniapi POST of the tools body to /v1/index/tool.
     */
    @POST("/v1/index/tool")
    @Headers("header_extend:uniapi")
    fun postHomeToolsList(@Body body: HomeToolsBody): Observable<BaseUpdateDataBean<String>>

    /**
     * certapi POST of the ApplicationEPSSupportBody that applicationEPSSupport also sends.
     */
    @POST("/SettSuportAmt/SettSupportAmtApplyV3")
    @Headers("header_extend:certapi")
    fun postSettSupportAmtApplyV3(@Body body: ApplicationEPSSupportBody): Observable<BaseExtDataBean<String, String>>

    /**
     * POST of the task event, decoded into the same SignInfo type as getSignInfo.
     */
    @POST("api/activity/task/event")
    @Headers("header_extend:uapi")
    fun postTaskEvent(@Body body: TaskEventBody): Observable<BaseUpdateDataBean<SignInfo>>

    /**
     * certapi POST of a UserPhoneBody.
     */
    @POST("/User/UpdatePhone")
    @Headers("header_extend:certapi")
    fun postUpdatePhone(@Body body: UserPhoneBody): Observable<BaseExtDataBean<String, String>>

    /**
     * printOMYOOrder overload with three query values, on the foodsPrintHtmlCode path.
     */
    @GET("/v2/app/foodsmerchant/foodsPrintHtmlCode")
    fun printOMYOOrder(@Query("foodsOrdersId") foodsOrdersId: Int, @Query("deviceId") deviceId: String,
                       @Query("printNum") printNum: String): Observable<MyNewRequestResutleBaseBean>

    /**
     * Overload on the kitchen path that adds ids with encoded = true. Retrofit leaves that value
     * unescaped, so "1,2,3" is sent as is, and any reserved characters must already be encoded by
     * the caller.
     */
    @GET("/v2/app/foodsmerchant/foodsKitchenPrintHtmlCode")
    fun printOMYOOrder(@Query("foodsOrdersId") foodsOrdersId: Int, @Query("deviceId") deviceId: String,
                       @Query("printNum") printNum: String,
                       @Query(encoded = true, value = "ids") ids: String): Observable<MyNewRequestResutleBaseBean>

    /**
     * storeId fills the path, and the body is returned raw.
     */
    @GET("/v1/qr/store/{storeId}")
    fun qrStore(@Path("storeId") storeId: Int): Observable<ResponseBody>

    /**
     * Parameterless GET returning a RankListBean list.
     */
    @GET("/v1/consumption/consumptionAmount/fansRank")
    fun rankFansAmount(): Observable<BaseResponseBeanV1<ArrayList<RankListBean>>>

    /**
     * Same result type as rankFansAmount, from the consumptionNumber path.
     */
    @GET("/v1/consumption/consumptionNumber/fansRank")
    fun rankFansNumber(): Observable<BaseResponseBeanV1<ArrayList<RankListBean>>>

    /**
     * Same result type as the two fan ranks.
     */
    @GET("/v1/consumption/followRank")
    fun rankFollowRank(): Observable<BaseResponseBeanV1<ArrayList<RankListBean>>>

    /**
     * POST of a VerifyAuto body; realNameNotAuto posts a VerifyNotAuto body to the path without
     * /auto.
     */
    @POST("/v1/member/realName/auto")
    fun realNameAuto(@Body verifyAuto: VerifyAuto): Observable<BaseResponseBeanV1<Any>>

    /**
     * POST of a VerifyNotAuto body, with an untyped payload.
     */
    @POST("/v1/member/realName")
    fun realNameNotAuto(@Body verifyNotAuto: VerifyNotAuto): Observable<BaseResponseBeanV1<Any>>

    /**
     * POST with no parameters, so an empty body is sent.
     */
    @POST("/seckill")
    fun seckill(): Observable<BaseResponseBean<SeckillBean>>

    /**
     * Without a seckillId parameter the query string is empty. The overload below adds
     * seckillId=<n> and the page number to the same path.
     */
    @GET("/v1/seckill/goods")
    fun seckillGoods(): Observable<BaseResponseBeanV1<SeckillGoodsBean>>

    @GET("/v1/seckill/goods")
    fun seckillGoods(@Query("seckillId") seckillId: Int, @Query("page") page: Int): Observable<BaseResponseBeanV1<SeckillGoodsBean>>

    /**
     * POST of the phone bill pay body, decoded into OMYOSendPayBean.
     */
    @POST("/v1/phone/member/pay/createPayOrder")
    fun sendPhoneBillPay(@Body body: PhoneBillSendPayBody): Observable<OMYOSendPayBean>

    /**
     * POST of the recommend flag body, with the flat RequestResutleBaseBean result.
     */
    @POST("/v1/uni02_store/updateIsCommend")
    fun setUNI02GoodsComment(@Body bean: UNI02GoodsCommentRequestBean): Observable<RequestResutleBaseBean>

    /**
     * The shopId string fills the path and is percent-encoded.
     */
    @GET("v1/member/merchant/new/{id}")
    fun shopInfo(@Path("id") shopId: String): Observable<BaseResponseBeanV1<ShopInfoBean>>

    /**
     * The payload is a bare Boolean; storeIntoRequest POSTs to the same path.
     */
    @GET("v1/member/store/seller")
    fun storeIntoCheck(): Observable<BaseResponseBeanV1<Boolean>>

    /**
     * POST of the StoreIntoRequest to the path that storeIntoCheck reads.
     */
    @POST("v1/member/store/seller")
    fun storeIntoRequest(@Body storeIntoRequest: StoreIntoRequest): Observable<BaseResponseBeanV1<Any>>

    /**
     * Raw ResponseBody; the caller reads and closes it.
     */
    @GET("/v1/member/qr/omyo-pay")
    fun storeQRCode(): Observable<ResponseBody>

    /**
     * POST with payId in the path and an empty body.
     */
    @POST("/v1/pay-callback/{payId}/test")
    fun testPay(@Path("payId") payId: Int): Observable<BaseResponseBeanV1<Any>>

    /**
     * GET with the printer id in the path.
     */
    @GET("/v2/api/print/unBindPrinter/{id}")
    fun unBindPrinter(@Path("id") id: Int): Observable<MyNewRequestResutleBaseBean>

    /**
     * Mirrors addFavorite on the delete path, with the same single field and result type.
     */
    @FormUrlEncoded
    @POST("/member/store/favorite/delete")
    fun unfavorite(@Field("storeId") storeId: Int): Observable<BaseResponseBean<BaseErrorBean>>

    /**
     * POST of the OMYORequestBodyBean, decoded into the same UNI02UpLoadResultBean that
     * upLoadUNI02 returns.
     */
    @POST("/v1/member/merchant/newOmyo")
    fun upLoadOMYO(@Body omyoRequestBodyBean: OMYORequestBodyBean): Observable<UNI02UpLoadResultBean>

}
