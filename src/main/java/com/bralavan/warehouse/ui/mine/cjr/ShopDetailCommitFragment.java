/*
 * A shop form screen with three modes: claiming an existing shop, correcting a rejected merchant
 * application, or entering a new shop. It collects the name, a two-level category, a profit
 * percentage, phone, region, map coordinates and three photo groups, then hands a
 * ClaimShopRequest.MerchantBean to ClaimShopStep3CommitIntelligenceActivity. init wires the
 * category lists, photo grids and click handlers, then fills the form from a reject bean or from a
 * shop-info request, or leaves it blank for a new shop. industryBus and miniNum drive the profit
 * hint and the minimum-profit check. The three imagUploadList lists back the photo adapters and
 * grow through onActivityResult uploads, while EventBus subscribers deliver category and map
 * picks.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ChildrenBean;
import com.bralavan.warehouse.bean.ClaimType;
import com.bralavan.warehouse.bean.LocationBus;
import com.bralavan.warehouse.bean.MerchantAuditRejectBean;
import com.bralavan.warehouse.bean.ShopInfoBean;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.bean.eventbus.IndustryBus;
import com.bralavan.warehouse.bean.request.ClaimShopRequest;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.mine.ChooseMapActivity;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DkWYUtils;
import com.bralavan.warehouse.utils.Lists;
import com.bralavan.warehouse.utils.PicDataUtils;
import com.bralavan.warehouse.view.address.AddressChooseDialog;
import com.bralavan.warehouse.view.address.OnAddressSelectedListener;
import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Which constructor builds the fragment decides the mode: the reject-bean constructor leaves
 * shopId empty, and the other one supplies a shop id or a preselected category.
 */
public class ShopDetailCommitFragment extends BaseFragment {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.ll_choose_address)
    LinearLayout ll_choose_address;
    @BindView(R.id.ll_choose_sort)
    LinearLayout ll_choose_sort;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.et_profit)
    EditText etProfit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_map)
    TextView tv_map;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv_profit)
    TextView tv_profit;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_unit_percent)
    TextView mTvUnitPercent;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tv_mini_profit)
    TextView tv_mini_profit;

    /**
     * An empty shopId in ShopClaim mode selects the rejected-application path in init; a non-empty
     * one loads that shop from the server.
     */
    String shopId = "";
    /**
     * Region names filled by the address dialog or by the prefill, and copied into the request by
     * commint.
     */
    public String provinceStr;
    public String cityStr;
    public String areaStr;
    public String addressStr;
    /**
     * Zero in either coordinate counts as "no map mark" for the New-mode check in commint; only
     * the LocationBus subscriber and the prefills change these.
     */
    public double lat = 0;
    public double lng = 0;
    /**
     * Minimum profit percentage that New mode compares the typed profit against, set by
     * setSortText and by the New branch of init.
     */
    public double miniNum = 0;
    /**
     * Current category choice: category1, an optional category2 and lowestNum. It is replaced by
     * the constructor, a second-list click, the EventBus subscriber or the prefills, and commint
     * reads its ids.
     */
    IndustryBus industryBus;

    /**
     * Created on the first address click and reused afterwards, so its listener is attached only
     * once.
     */
    AddressChooseDialog addressChooseDialog;

    PopListAdapter mPopListAdapter1;
    PopListAdapter mPopListAdapter2;
    /**
     * mChildrenBeans1 holds the server's top-level categories; mChildrenBeans2 holds the children
     * of the chosen top-level entry and is cleared and refilled in place so recycler2 keeps the
     * same list object.
     */
    ArrayList<ChildrenBean> mChildrenBeans1 = new ArrayList<>();
    ArrayList<ChildrenBean> mChildrenBeans2 = new ArrayList<>();
    /**
     * Top-level entry last clicked or matched by name; second-list clicks index into its children,
     * so it must point at the parent of what recycler2 shows.
     */
    ChildrenBean mSelectedChildrenBean;

    Dialog mPermissionDialog;
    /**
     * Set only when httpGetShopInfo succeeds; while it is non-null, commint sends the server's
     * shop data instead of the form fields.
     */
    ShopInfoBean mShopInfoBean;

    @BindView(R.id.ll_upimage_mendian)
    LinearLayout llUpimageMendian;
    @BindView(R.id.rv_upimage_mendian)
    RecyclerView rvUpimageMendian;
    @BindView(R.id.iv_upimage_mendian)
    ImageView ivUpimageMendian;
    @BindView(R.id.ll_upimage_logo)
    LinearLayout llUpimageLogo;
    @BindView(R.id.rv_upimage_logo)
    RecyclerView rvUpimageLogo;
    @BindView(R.id.iv_upimage_logo)
    ImageView ivUpimageLogo;
    @BindView(R.id.ll_upimage_huanjin)
    LinearLayout llUpimageHuanjin;
    @BindView(R.id.rv_upimage_huanjin)
    RecyclerView rvUpimageHuanjin;
    @BindView(R.id.iv_upimage_huanjin)
    ImageView ivUpimageHuanjin;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    @BindView(R.id.iv_arrow3)
    ImageView iv_arrow3;
    @BindView(R.id.tv_red1)
    TextView tvRed1;
    @BindView(R.id.tv_red2)
    TextView tvRed2;
    @BindView(R.id.tv_red3)
    TextView tvRed3;
    @BindView(R.id.tv_red4)
    TextView tvRed4;
    @BindView(R.id.tv_red5)
    TextView tvRed5;
    @BindView(R.id.tv_red6)
    TextView tvRed6;
    @BindView(R.id.tv_red7)
    TextView tvRed7;
    @BindView(R.id.tv_red8)
    TextView tvRed8;
    @BindView(R.id.tv_red9)
    TextView tvRed9;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.et_phone)
    EditText etPhone;


    /**
     * Store photos, logo and environment photos in that order. Each entry's name is what the
     * request sends, and its url is what the adapter shows.
     */
    public ArrayList<UpImageResponse> imagUploadList = new ArrayList<>();
    public ArrayList<UpImageResponse> imagUploadList2 = new ArrayList<>();
    public ArrayList<UpImageResponse> imagUploadList3 = new ArrayList<>();
    OmyoShopPicAdpter2 upLoadPicAdapter;
    OmyoShopPicAdpter2 upLoadPicAdapter2;
    OmyoShopPicAdpter2 upLoadPicAdapter3;

    public ShopDetailCommitFragment() {
    }

    /**
     * Used to resubmit a rejected application: shopId stays empty, so init fills the form from the
     * reject bean.
     */
    public ShopDetailCommitFragment(ClaimType s,MerchantAuditRejectBean merchantAuditRejectBean) {
        this.claimType = s;
        this.mMerchantAuditRejectBean = merchantAuditRejectBean;
    }

    @Override
    protected int setLayout() {
        return R.layout.layout_shop;
    }

    /**
     * Used to claim the shop with this id, or with ClaimType.New to start blank with a category
     * already chosen; the New branch of init dereferences industryBus, so it must not be null
     * there.
     */
    public ShopDetailCommitFragment(ClaimType claimType, String shopId, IndustryBus industryBus) {
        this.claimType = claimType;
        this.shopId = shopId;
        this.industryBus = industryBus;
    }

    /**
     * Every branch in init, initUploadPic and commint is chosen by this value.
     */
    ClaimType claimType;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers for the two @Subscribe handlers below; onDestroy unregisters it.
        ebRegister();
        // Shows the percent unit only while the profit field holds text, e.g. "8" shows it and an
        // empty field hides it.
        etProfit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etProfit.getText().toString())) {
                    mTvUnitPercent.setVisibility(View.GONE);
                } else {
                    mTvUnitPercent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A first-level click marks only that row selected, remembers it as mSelectedChildrenBean
        // and replaces the second list with its children, or empties the list when there are none.
        mPopListAdapter1 = new PopListAdapter(mChildrenBeans1);
        mPopListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectedChildrenBean = mChildrenBeans1.get(position);
                for (int i = 0; i < mChildrenBeans1.size(); i++) {
                    if (i == position) {
                        mChildrenBeans1.get(i).selected = true;
                    } else {
                        mChildrenBeans1.get(i).selected = false;
                    }
                }
                mPopListAdapter1.notifyDataSetChanged();

                // The children list is read without a null check, so every top-level entry from
                // the server is expected to carry a non-null list.
                if (mChildrenBeans1.get(position).children.size() > 0) {
                    mChildrenBeans2.clear();
                    mChildrenBeans2.addAll(mChildrenBeans1.get(position).children);
                    mPopListAdapter2.notifyDataSetChanged();
                } else {
                    mChildrenBeans2.clear();
                    mPopListAdapter2.notifyDataSetChanged();
                }
            }
        });
        recycler1.setNestedScrollingEnabled(false);
        recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        recycler1.setAdapter(mPopListAdapter1);

        // A second-level click closes the category panel, marks the chosen child and builds a
        // fresh IndustryBus whose lowestNum comes from that child.
        mPopListAdapter2 = new PopListAdapter(mChildrenBeans2);
        mPopListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ll_category.setVisibility(View.GONE);

                for (int i = 0; i < mSelectedChildrenBean.children.size(); i++) {
                    if (i == position) {
                        mSelectedChildrenBean.children.get(i).selected = true;
                    } else {
                        mSelectedChildrenBean.children.get(i).selected = false;
                    }
                }
                mPopListAdapter2.notifyDataSetChanged();

                // A new object rather than an edit of the old one, so an IndustryBus passed in by
                // the constructor or an event is never changed here; setSortText then turns its
                // lowestNum into miniNum and the hint.
                IndustryBus industryBus = new IndustryBus();
                industryBus.category1 = mSelectedChildrenBean;
                industryBus.category2 = mSelectedChildrenBean.children.get(position);
                industryBus.lowestNum = mSelectedChildrenBean.children.get(position).lowestNum;
                ShopDetailCommitFragment.this.industryBus = industryBus;
                setSortText();
            }
        });

        recycler2.setNestedScrollingEnabled(false);
        recycler2.setLayoutManager(new LinearLayoutManager(mContext));
        recycler2.setAdapter(mPopListAdapter2);

        // Asynchronous; when the list arrives, it matches against whatever industryBus holds at
        // that moment.
        getShopCategory();

        // Placeholder text that setSortText overwrites when a category is already known.
        tvSort.setText("请选择");
        if (industryBus != null) {
            setSortText();
        }
        // Must run before the prefill below, because the prefill calls notifyDataSetChanged on the
        // three adapters created here.
        initUploadPic();
        initData();

        // In ShopClaim mode, an empty shopId means a rejected application that stays fully
        // editable with the reject reason shown. A shopId means claiming a listed shop, where the
        // details are greyed and disabled and the photo sections hidden, leaving only the profit
        // field editable.
        if (claimType == ClaimType.ShopClaim) {
            if (TextUtils.isEmpty(shopId)) {

                mLlStatus.setVisibility(View.VISIBLE);
                // Renders the "审核失败：" label in red and the server's reject reason in dark grey
                // within one TextView.
                mTvStatus.setText(Html.fromHtml("<font color=\"#C60005\">审核失败：" + "</font>" +
                        "<font color=\"#333333\">" + mMerchantAuditRejectBean.rejectReason + "</font>"));

                iv_arrow1.setVisibility(View.VISIBLE);
                iv_arrow2.setVisibility(View.VISIBLE);
                iv_arrow3.setVisibility(View.VISIBLE);
                etName.setTextColor(getResources().getColor(R.color.tv_black_333333));
                tvSort.setTextColor(getResources().getColor(R.color.tv_black_333333));
                etPhone.setTextColor(getResources().getColor(R.color.tv_black_333333));
                tvAddress.setTextColor(getResources().getColor(R.color.tv_black_333333));
                etAddressDetail.setTextColor(getResources().getColor(R.color.tv_black_333333));
                tv_map.setTextColor(getResources().getColor(R.color.tv_black_333333));

                etName.setEnabled(true);
                etAddressDetail.setEnabled(true);
                ll_choose_address.setEnabled(true);
                ll_choose_sort.setEnabled(true);
                ll_map.setEnabled(true);
                etPhone.setEnabled(true);
                llUpimageMendian.setVisibility(View.VISIBLE);
                llUpimageLogo.setVisibility(View.VISIBLE);
                llUpimageHuanjin.setVisibility(View.VISIBLE);
            } else {

                mLlStatus.setVisibility(View.GONE);

                iv_arrow1.setVisibility(View.GONE);
                iv_arrow2.setVisibility(View.GONE);
                iv_arrow3.setVisibility(View.GONE);
                etName.setTextColor(getResources().getColor(R.color.tv_black_999999));
                tvSort.setTextColor(getResources().getColor(R.color.tv_black_999999));
                etPhone.setTextColor(getResources().getColor(R.color.tv_black_999999));
                tvAddress.setTextColor(getResources().getColor(R.color.tv_black_999999));
                etAddressDetail.setTextColor(getResources().getColor(R.color.tv_black_999999));
                tv_map.setTextColor(getResources().getColor(R.color.tv_black_999999));

                etName.setEnabled(false);
                etAddressDetail.setEnabled(false);
                ll_choose_address.setEnabled(false);
                ll_choose_sort.setEnabled(false);
                ll_map.setEnabled(false);
                etPhone.setEnabled(false);
                llUpimageMendian.setVisibility(View.GONE);
                llUpimageLogo.setVisibility(View.GONE);
                llUpimageHuanjin.setVisibility(View.GONE);
            }


            // The rejected merchant's own data fills the form. category2.lowestNum receives the
            // old profit, but industryBus.lowestNum is not set here, so the hint from setSortText
            // is replaced below by the bean's lowestNum, which is also the minimum commint checks
            // in this path.
            if (TextUtils.isEmpty(shopId)) {

                lat = mMerchantAuditRejectBean.merchant.lat;
                lng = mMerchantAuditRejectBean.merchant.lng;
                provinceStr = mMerchantAuditRejectBean.merchant.province;
                cityStr = mMerchantAuditRejectBean.merchant.city;
                areaStr = mMerchantAuditRejectBean.merchant.area;
                ChildrenBean childrenBean1 = new ChildrenBean();
                ChildrenBean childrenBean2 = new ChildrenBean();
                childrenBean1.id = mMerchantAuditRejectBean.merchant.categoryId1;
                childrenBean1.name = mMerchantAuditRejectBean.merchant.categoryText1;
                childrenBean2.id = mMerchantAuditRejectBean.merchant.categoryId2;
                childrenBean2.name = mMerchantAuditRejectBean.merchant.categoryText2;
                childrenBean2.lowestNum = mMerchantAuditRejectBean.merchant.fallBackProfit;
                IndustryBus industryBus = new IndustryBus();
                industryBus.category1 = childrenBean1;
                industryBus.category2 = childrenBean2;
                ShopDetailCommitFragment.this.industryBus = industryBus;
                setSortText();
                etProfit.setHint("(注:最低标准为" + DkWYUtils.getTwoNumStr(mMerchantAuditRejectBean.lowestNum) + "%)");
                etName.setText(mMerchantAuditRejectBean.merchant.name);
                etPhone.setText(mMerchantAuditRejectBean.merchant.phone);
                // When province and city are equal, the city is left out to avoid a repeat:
                // province "X", city "X", area "Y" gives "XY", otherwise "X" + "Z" + "Y".
                if (mMerchantAuditRejectBean.merchant.province != null
                        && mMerchantAuditRejectBean.merchant.province.equals(mMerchantAuditRejectBean.merchant.city)) {
                    tvAddress.setText(mMerchantAuditRejectBean.merchant.province + mMerchantAuditRejectBean.merchant.area);
                } else {
                    tvAddress.setText(mMerchantAuditRejectBean.merchant.province + mMerchantAuditRejectBean.merchant.city + mMerchantAuditRejectBean.merchant.area);
                }
                etAddressDetail.setText(mMerchantAuditRejectBean.merchant.address);
                tv_map.setText(mMerchantAuditRejectBean.merchant.lat + "," + mMerchantAuditRejectBean.merchant.lng);
                etProfit.setText("" + DkWYUtils.getTwoNumStr(mMerchantAuditRejectBean.merchant.fallBackProfit));

                // Names and display URLs are paired by index, so avatarUrl must have at least as
                // many entries as avatar or get throws.
                List<String> avatar = mMerchantAuditRejectBean.merchant.avatar;
                if (!Lists.isEmpty(avatar)) {
                    imagUploadList.clear();
                    for (int i = 0; i < avatar.size(); i++) {
                        UpImageResponse re = new UpImageResponse();
                        String pic = avatar.get(i);
                        String picUrl = mMerchantAuditRejectBean.merchant.avatarUrl.get(i);
                        re.name = pic;
                        re.url = picUrl;
                        imagUploadList.add(re);
                    }
                    upLoadPicAdapter.notifyDataSetChanged();
                }

                // The logo list is built from the URL, then every entry's name is set to
                // merchant.logo, because commint sends imagUploadList2.get(0).name in this path.
                String logoUrl = mMerchantAuditRejectBean.merchant.logoUrl;
                if (!TextUtils.isEmpty(logoUrl)) {
                    imagUploadList2.clear();
                    ArrayList<String> logos2 = new ArrayList<>();
                    logos2.add(logoUrl);
                    imagUploadList2.addAll(PicDataUtils.getPicListData2(logos2));
                    for (UpImageResponse r : imagUploadList2) {
                        r.name = mMerchantAuditRejectBean.merchant.logo;
                    }
                    upLoadPicAdapter2.notifyDataSetChanged();
                }

                // Same index pairing as the store photos: envImgUrl must be at least as long as
                // envImg.
                List<String> envImg = mMerchantAuditRejectBean.merchant.envImg;
                if (!Lists.isEmpty(envImg)) {
                    imagUploadList3.clear();
                    for (int i = 0; i < envImg.size(); i++) {
                        UpImageResponse re = new UpImageResponse();
                        String pic = envImg.get(i);
                        String picUrl = mMerchantAuditRejectBean.merchant.envImgUrl.get(i);
                        re.name = pic;
                        re.url = picUrl;
                        imagUploadList3.add(re);
                    }
                    upLoadPicAdapter3.notifyDataSetChanged();
                }
            } else {
                // The fields stay empty until httpGetShopInfo's response fills them; until then
                // mShopInfoBean is null and commint does nothing in ShopClaim mode.
                httpGetShopInfo();
            }

        } else if (claimType == ClaimType.New) {

            mLlStatus.setVisibility(View.GONE);

            iv_arrow1.setVisibility(View.VISIBLE);
            iv_arrow2.setVisibility(View.VISIBLE);
            iv_arrow3.setVisibility(View.VISIBLE);
            etName.setTextColor(getResources().getColor(R.color.tv_black_333333));
            tvSort.setTextColor(getResources().getColor(R.color.tv_black_333333));
            etPhone.setTextColor(getResources().getColor(R.color.tv_black_333333));
            tvAddress.setTextColor(getResources().getColor(R.color.tv_black_333333));
            etAddressDetail.setTextColor(getResources().getColor(R.color.tv_black_333333));
            tv_map.setTextColor(getResources().getColor(R.color.tv_black_333333));

            etName.setEnabled(true);
            etAddressDetail.setEnabled(true);
            ll_choose_address.setEnabled(true);
            ll_choose_sort.setEnabled(true);
            ll_map.setEnabled(true);
            etPhone.setEnabled(true);
            llUpimageMendian.setVisibility(View.VISIBLE);
            llUpimageLogo.setVisibility(View.VISIBLE);
            llUpimageHuanjin.setVisibility(View.VISIBLE);
            if (industryBus.category2 != null) {
                etProfit.setHint("(注:最低标准为" + DkWYUtils.getTwoNumStr(industryBus.category2.lowestNum) + "%)");
                miniNum = industryBus.category2.lowestNum;
            } else {
                etProfit.setHint("(注:最低标准为" + DkWYUtils.getTwoNumStr(industryBus.category1.lowestNum) + "%)");
                miniNum = industryBus.category1.lowestNum;
            }
        }
    }

    /**
     * Needs industryBus and its category1 to be non-null. It shows "A | B", or just "A" without a
     * second level, and copies industryBus.lowestNum into miniNum and the profit hint.
     */
    public void setSortText() {
        if (industryBus.category2 == null) {
            tvSort.setText(industryBus.category1.name);
        } else {
            tvSort.setText(industryBus.category1.name + " | " + industryBus.category2.name);
        }
        miniNum = industryBus.lowestNum;
        etProfit.setHint("(注:最低标准为" + DkWYUtils.getTwoNumStr(industryBus.lowestNum) + "%)");
    }

    MerchantAuditRejectBean mMerchantAuditRejectBean;

    /**
     * ShopClaim with mShopInfoBean sends the server's shop data with only the typed profit.
     * ShopClaim with a reject bean sends the edited form fields and photos. New validates name,
     * category, profit, phone, region, map mark and the store and logo photos in that order. The
     * first failed check shows a toast and returns before the next screen starts.
     */
    public void commint() {
        if (claimType == ClaimType.ShopClaim) {//认领
            ClaimShopRequest.MerchantBean merchantBean = new ClaimShopRequest.MerchantBean();
            if (mShopInfoBean != null) {
                merchantBean.address = mShopInfoBean.address;
                merchantBean.area = mShopInfoBean.area;
                merchantBean.city = mShopInfoBean.city;
                merchantBean.province = mShopInfoBean.province;
                merchantBean.categoryId1 = mShopInfoBean.categoryId1;
                merchantBean.categoryId2 = mShopInfoBean.categoryId2;

                // Trimmed before checking, so a field of only spaces counts as empty.
                String feeStr = etProfit.getText().toString().trim();
                if (TextUtils.isEmpty(feeStr)) {
                    DkToastUtils.showToast("请输入商家让利");
                    return;
                }

                // Example: lowestNum 5 with "4.5" typed gives 4.5 < 5, so a toast is shown and
                // nothing is sent; "5" or "5.2" passes.
                double b = mShopInfoBean.lowestNum;
                Double a = profitOf(feeStr);
                if (a == null) {
                    return;
                }
                if (a < b) {
                    DkToastUtils.showToast("商家让利不能低于最低让利标准");
                    return;
                }

                // Parses the same string that profitOf already turned into a number, so this does
                // not throw here.
                merchantBean.fallBackProfit = Double.parseDouble(feeStr);


                // Everything but the profit comes from the loaded shop, because these fields are
                // disabled in this mode.
                merchantBean.lat = mShopInfoBean.latitude;
                merchantBean.lng = mShopInfoBean.longitude;
                merchantBean.logo = mShopInfoBean.logo;
                merchantBean.name = mShopInfoBean.name;
                merchantBean.phone = mShopInfoBean.phone;
                merchantBean.avatar = mShopInfoBean.avatar;
                merchantBean.envImg = mShopInfoBean.envImg;

                ClaimShopStep3CommitIntelligenceActivity.startThis(mContext, merchantBean, ClaimType.ShopClaim, shopId);

            } else if (mMerchantAuditRejectBean != null) {
                merchantBean.address = etAddressDetail.getText().toString().trim();
                merchantBean.area = areaStr;
                merchantBean.city = cityStr;
                merchantBean.province = provinceStr;
                // category1 is always set by the prefill or by a later pick; category2 may be
                // absent when a pick came from an event without one.
                merchantBean.categoryId1 = industryBus.category1.id;
                if (industryBus.category2 != null)
                    merchantBean.categoryId2 = industryBus.category2.id;

                String feeStr = etProfit.getText().toString().trim();
                if (TextUtils.isEmpty(feeStr)) {
                    DkToastUtils.showToast("请输入商家让利");
                    return;
                }

                double b = mMerchantAuditRejectBean.lowestNum;
                Double a = profitOf(feeStr);
                if (a == null) {
                    return;
                }
                if (a < b) {
                    DkToastUtils.showToast("商家让利不能低于最低让利标准");
                    return;
                }

                merchantBean.fallBackProfit = Double.parseDouble(feeStr);

                merchantBean.lat = lat;
                merchantBean.lng = lng;
                // The logo is optional here: an empty list sends "", otherwise the first entry's
                // name.
                merchantBean.logo = Lists.isEmpty(imagUploadList2) ? "" : imagUploadList2.get(0).name;
                merchantBean.name = etName.getText().toString().trim();
                merchantBean.phone = etPhone.getText().toString().trim();
                merchantBean.avatar = new ArrayList<>();
                merchantBean.avatar.addAll(PicDataUtils.getUploadStringList(imagUploadList));
                merchantBean.envImg = new ArrayList<>();
                merchantBean.envImg.addAll(PicDataUtils.getUploadStringList(imagUploadList3));

                // The next step receives ClaimType.New rather than ShopClaim, together with the
                // reject bean.
                ClaimShopStep3CommitIntelligenceActivity.startThis(mContext, merchantBean, ClaimType.New, shopId, mMerchantAuditRejectBean);

            }
        }


        // A separate if rather than else-if, yet the two blocks cannot both run because claimType
        // holds one value.
        if (claimType == ClaimType.New) {// 新建

            ClaimShopRequest.MerchantBean merchantBean = new ClaimShopRequest.MerchantBean();
            String nameStr = etName.getText().toString().trim();
            if (TextUtils.isEmpty(nameStr)) {
                DkToastUtils.showToast("请输入商家名称");
                return;
            }
            merchantBean.name = nameStr;

            // The only null check on industryBus in commint; the category ids below are each
            // optional.
            if (industryBus == null) {
                DkToastUtils.showToast("请选择门店分类");
                return;
            }
            if (industryBus.category1 != null)
                merchantBean.categoryId1 = industryBus.category1.id;
            if (industryBus.category2 != null)
                merchantBean.categoryId2 = industryBus.category2.id;

            String feeStr = etProfit.getText().toString().trim();
            if (TextUtils.isEmpty(feeStr)) {
                DkToastUtils.showToast("请输入商家让利");
                return;
            }

            // Example: miniNum 3 with "2.9" typed is rejected, while "3" is accepted because only
            // a strictly smaller value fails.
            double b = miniNum;
            Double a = profitOf(feeStr);
            if (a == null) {
                return;
            }
            if (a < b) {
                DkToastUtils.showToast("商家让利不能低于最低让利标准");
                return;
            }

            merchantBean.fallBackProfit = Double.parseDouble(feeStr);

            String phoneStr = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phoneStr)) {
                DkToastUtils.showToast("请输入商家电话");
                return;
            }
            merchantBean.phone = phoneStr;


            // Checks only that the address label is non-empty; the request takes the separately
            // stored province, city and area names.
            String addressStr = tvAddress.getText().toString().trim();
            if (TextUtils.isEmpty(addressStr)) {
                DkToastUtils.showToast("请选择地址");
                return;
            } else {
                merchantBean.province = provinceStr;
                merchantBean.city = cityStr;
                merchantBean.area = areaStr;
            }
            // The street detail is optional and is sent as "" when blank.
            String street = etAddressDetail.getText().toString().trim();
            if (TextUtils.isEmpty(street)) {
                merchantBean.address = "";
            } else {
                merchantBean.address = street;
            }
            // A coordinate of exactly 0 in either axis counts as "not chosen", even though it is a
            // valid position.
            if (lat == 0 || lng == 0) {
                DkToastUtils.showToast("请选择地图标记");
                return;
            } else {
                merchantBean.lat = lat;
                merchantBean.lng = lng;
            }

            if (Lists.isEmpty(imagUploadList)) {
                DkToastUtils.showToast("请上传门店照片");
                return;
            }
            merchantBean.avatar = new ArrayList<>();
            merchantBean.avatar.addAll(PicDataUtils.getUploadStringList(imagUploadList));

            // Only the first logo entry is sent, so further entries in imagUploadList2 are
            // ignored.
            if (Lists.isEmpty(imagUploadList2)) {
                DkToastUtils.showToast("请上传Logo照片");
                return;
            }
            merchantBean.logo = "";
            merchantBean.logo = imagUploadList2.get(0).name;

            // Environment photos are optional; envImg stays unset when there are none.
            if (!Lists.isEmpty(imagUploadList3)) {
                merchantBean.envImg = new ArrayList<>();
                merchantBean.envImg.addAll(PicDataUtils.getUploadStringList(imagUploadList3));
            }

            // A new shop has no id, so "" is passed.
            ClaimShopStep3CommitIntelligenceActivity.startThis(mContext, merchantBean, ClaimType.New, "");
        }//新建
    }

    /**
     * The typed profit, or null once the user is asked for it again because it is no number,
     * such as ".".
     */
    private Double profitOf(String feeStr) {
        try {
            return Double.parseDouble(feeStr);
        } catch (NumberFormatException e) {
            DkToastUtils.showToast("请输入商家让利");
            return null;
        }
    }

    private void initData() {

        // Reopening the category panel re-marks the current choice by name, not by id, e.g.
        // category1.name "Food" selects the top-level row named "Food" and makes it
        // mSelectedChildrenBean.
        ll_choose_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_category.setVisibility(View.VISIBLE);
                if (industryBus != null) {
                    if (industryBus.category1 != null && mChildrenBeans1 != null) {
                        for (int i = 0; i < mChildrenBeans1.size(); i++) {
                            if (industryBus.category1.name.equals(mChildrenBeans1.get(i).name)) {
                                mChildrenBeans1.get(i).selected = true;
                                mSelectedChildrenBean = mChildrenBeans1.get(i);
                            } else {
                                mChildrenBeans1.get(i).selected = false;
                            }
                        }
                        mPopListAdapter1.notifyDataSetChanged();
                    }

                    // Matches category2 only against the children currently shown in recycler2.
                    if (mChildrenBeans2 != null && industryBus.category2 != null) {
                        for (int i = 0; i < mChildrenBeans2.size(); i++) {
                            if (industryBus.category2.name.equals(mChildrenBeans2.get(i).name)) {
                                mChildrenBeans2.get(i).selected = true;
                            } else {
                                mChildrenBeans2.get(i).selected = false;
                            }
                        }
                        mPopListAdapter2.notifyDataSetChanged();
                    }

                }
            }
        });

        // Opens the map picker once fine location is granted. lat and lng change only through the
        // LocationBus subscriber below or through the prefills.
        ll_map.setOnClickListener(view -> {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // From Android 10 (Q) background location is requested too. requestEach emits one
            // result per permission. Only the fine-location result is acted on, and both
            // non-granted outcomes show the same settings dialog.
            Observable<Permission> requestEach = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION) : rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            requestEach.filter(per -> Manifest.permission.ACCESS_FINE_LOCATION.equals(per.name)).subscribe(per -> {
                if (per.granted) {
                    ChooseMapActivity.startThis(mContext);
                } else if (per.shouldShowRequestPermissionRationale) {
                    showPermisionDialog();
                } else {
                    showPermisionDialog();
                }
            });
        });

        // The first click creates the dialog and its listener; later clicks only show it again.
        ll_choose_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressChooseDialog == null) {
                    addressChooseDialog = new AddressChooseDialog(getContext(), false);
                    addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(Province province, City city, District district, Street street) {
                            // A level that comes back null keeps its earlier name, so the stored
                            // region can mix an old and a new selection.
                            if (province != null) {
                                provinceStr = province.name;
                            }
                            if (city != null) {
                                cityStr = city.name;
                            }
                            if (district != null) {
                                areaStr = district.name;
                            }
                            String addressNew;
                            // When the city name is the province name plus "市", the province is
                            // dropped: province "A", city "A市", district "B", street "C" gives
                            // "A市BC".
                            if (province != null && city != null && (province.name + "市").equals(city.name)) {
                                addressNew = ((city == null ? "" : city.name) + (district == null ? "" : district.name) + (street == null ? "" : street.name));
                            } else {
                                addressNew = ((province == null ? "" : province.name)
                                        + (city == null ? "" : city.name)
                                        + (district == null ? "" : district.name)
                                        + (street == null ? "" : street.name));
                            }

                            tvAddress.setText(addressNew);
                            if (addressChooseDialog != null) {
                                addressChooseDialog.dismiss();
                            }
                        }

                        @Override
                        public void cancle() {
                            if (addressChooseDialog != null) {
                                addressChooseDialog.dismiss();
                            }
                        }
                    });
                }
                addressChooseDialog.show();
            }
        });

        // Taps that ClickUtil.isFastClick(3000) reports as too quick are dropped, so one press
        // cannot start the next screen twice.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick(3000)) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                commint();
            }
        });
    }

    /**
     * Any earlier dialog is dismissed first so only one is on screen. The positive button opens
     * this app's system settings page so the user can grant location by hand.
     */
    private void showPermisionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
        mPermissionDialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("定位权限设置")
                .setMessage("允许该应用获取手机定位权限，以便快速准的地获取您当前位置，推荐附近的服务功能。")
                .setSureText("去设置")
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                        startActivity(intent);
                        mPermissionDialog.dismiss();
                    }
                }).setOnNagetiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPermissionDialog.dismiss();
                    }
                }).show(300);
    }

    /**
     * Loads the shop to be claimed. Besides filling the disabled fields, it sets mShopInfoBean,
     * which switches commint to the server-data path.
     */
    private void httpGetShopInfo() {
        RetrofitHelper.getInstance().getApiService().shopInfo(shopId).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<ShopInfoBean>() {
            @Override
            public void onSuccess(ShopInfoBean shopInfoBean, String s, String s1) {
                lat = shopInfoBean.latitude;
                lng = shopInfoBean.longitude;
                ChildrenBean c1 = new ChildrenBean();
                ChildrenBean c2 = new ChildrenBean();
                c1.id = shopInfoBean.categoryId1;
                c1.name = shopInfoBean.categoryText1;
                c2.id = shopInfoBean.categoryId2;
                c2.name = shopInfoBean.categoryText2;
                // As in the reject prefill, the old profit is stored in category2.lowestNum, and
                // the hint right after uses the shop's own lowestNum, which commint also checks.
                c2.lowestNum = shopInfoBean.fallBackProfit;
                industryBus = new IndustryBus();
                industryBus.category1 = c1;
                industryBus.category2 = c2;
                setSortText();
                // 最低标准
                etProfit.setHint("(注:最低标准为" + DkWYUtils.getTwoNumStr(shopInfoBean.lowestNum) + "%)");
                mShopInfoBean = shopInfoBean;
                etName.setText(shopInfoBean.name);
                etPhone.setText(shopInfoBean.phone);
                // Same rule as the prefill: equal province and city print once, e.g. "X" + "Y"
                // instead of "X" + "X" + "Y".
                if (shopInfoBean.province != null && shopInfoBean.province.equals(shopInfoBean.city)) {
                    tvAddress.setText(shopInfoBean.province + shopInfoBean.area);
                } else {
                    tvAddress.setText(shopInfoBean.province + shopInfoBean.city + shopInfoBean.area);
                }
                etAddressDetail.setText(shopInfoBean.address);
                tv_map.setText(shopInfoBean.latitude + "," + shopInfoBean.longitude);
                etProfit.setText("" + DkWYUtils.getTwoNumStr(shopInfoBean.fallBackProfit));

                List<String> avatar = shopInfoBean.avatar;
                if (!Lists.isEmpty(avatar)) {
                    imagUploadList.clear();
                    for (int i = 0; i < avatar.size(); i++) {
                        UpImageResponse re = new UpImageResponse();
                        String pic = avatar.get(i);
                        String picUrl = shopInfoBean.avatarUrl.get(i);
                        re.name = pic;
                        re.url = picUrl;
                        imagUploadList.add(re);
                    }
                    upLoadPicAdapter.notifyDataSetChanged();
                }

                // Unlike the reject prefill, the entry names are not overwritten here, because
                // this path's commint sends mShopInfoBean.logo.
                String logoUrl = shopInfoBean.logoUrl;
                if (!TextUtils.isEmpty(logoUrl)) {
                    imagUploadList2.clear();
                    ArrayList<String> logos2 = new ArrayList<>();
                    logos2.add(logoUrl);
                    imagUploadList2.addAll(PicDataUtils.getPicListData2(logos2));
                    upLoadPicAdapter2.notifyDataSetChanged();
                }

                List<String> envImg = shopInfoBean.envImg;
                if (!Lists.isEmpty(envImg)) {
                    imagUploadList3.clear();
                    for (int i = 0; i < envImg.size(); i++) {
                        UpImageResponse re = new UpImageResponse();
                        String pic = envImg.get(i);
                        String picUrl = shopInfoBean.envImgUrl.get(i);
                        re.name = pic;
                        re.url = picUrl;
                        imagUploadList3.add(re);
                    }
                    upLoadPicAdapter3.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ShopInfoBean shopInfoBean, String s, String s1) {
                // On failure, only the server message is shown; the form stays empty and commint
                // stays inactive.
                DkToastUtils.showToast(s1);
            }
        }));
    }

    /**
     * 初始化 RV上传图片列表
     */
    public void initUploadPic() {
        // Both adapter flags are true only in New mode and false for either ShopClaim case.
        boolean bool = false;
        if (this.claimType == ClaimType.New) {
            bool = true;
        }
        upLoadPicAdapter = new OmyoShopPicAdpter2(R.layout.order_omyo_shop_pic_inner, imagUploadList, bool, bool);
        upLoadPicAdapter2 = new OmyoShopPicAdpter2(R.layout.order_omyo_shop_pic_inner, imagUploadList2, bool, bool);
        upLoadPicAdapter3 = new OmyoShopPicAdpter2(R.layout.order_omyo_shop_pic_inner, imagUploadList3, bool, bool);

        // All three photo grids use three columns.
        rvUpimageMendian.setLayoutManager(new GridLayoutManager(mContext, 3));
        upLoadPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a photo shows its add button again, since a successful upload hides it.
                if (view.getId() == R.id.iv_delete) {
                    imagUploadList.remove(position);
                    upLoadPicAdapter.notifyDataSetChanged();
                    ivUpimageMendian.setVisibility(View.VISIBLE);
                }
            }
        });
        rvUpimageMendian.setAdapter(upLoadPicAdapter);
        ivUpimageMendian.setOnClickListener(view -> {
            // Store photos stop at nine: with nine already present, the picker is not opened.
            if (imagUploadList.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
                return;
            }
            // The picker opens only when the host is ClaimShopStep2EditShopInfoActivity; its
            // single cropped image comes back with code 111 to onActivityResult below.
            BaseActivity activity = (BaseActivity) mContext;
            if (activity instanceof ClaimShopStep2EditShopInfoActivity) {
                PictureSelector.create((ClaimShopStep2EditShopInfoActivity) activity)
                    .openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(true)
                    .compress(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .freeStyleCropEnabled(true)
                    .forResult(111);
            }
        });

        rvUpimageLogo.setLayoutManager(new GridLayoutManager(mContext, 3));
        upLoadPicAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    imagUploadList2.remove(position);
                    upLoadPicAdapter2.notifyDataSetChanged();
                    ivUpimageLogo.setVisibility(View.VISIBLE);
                }
            }
        });
        rvUpimageLogo.setAdapter(upLoadPicAdapter2);
        ivUpimageLogo.setOnClickListener(view -> {
            // The logo picker also selects a single cropped image and returns with code 222.
            if (imagUploadList2.size() > 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
                return;
            }
            BaseActivity activity = (BaseActivity) mContext;
            if (activity instanceof ClaimShopStep2EditShopInfoActivity) {
                PictureSelector.create((ClaimShopStep2EditShopInfoActivity) activity)
                    .openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(true)
                    .compress(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .freeStyleCropEnabled(true)
                    .forResult(222);
            }
        });
        rvUpimageHuanjin.setLayoutManager(new GridLayoutManager(mContext, 3));
        upLoadPicAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    imagUploadList3.remove(position);
                    upLoadPicAdapter3.notifyDataSetChanged();
                    ivUpimageHuanjin.setVisibility(View.VISIBLE);
                }
            }
        });
        rvUpimageHuanjin.setAdapter(upLoadPicAdapter3);
        // Environment photos allow multiple uncropped picks, limited to the slots left under six,
        // e.g. two existing photos allow up to four more; they return with code 333.
        ivUpimageHuanjin.setOnClickListener(view -> {
            if (imagUploadList3.size() > 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
                return;
            }
            BaseActivity activity = (BaseActivity) mContext;
            if (activity instanceof ClaimShopStep2EditShopInfoActivity) {
                PictureSelector.create((ClaimShopStep2EditShopInfoActivity) activity)
                    .openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(6 - imagUploadList3.size())
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .freeStyleCropEnabled(true)
                    .forResult(333);
            }
        });
    }

    /**
     * Only RESULT_OK is handled. Each chosen file is uploaded as a multipart "file" part, and a
     * response with a non-empty name is appended to its list and shown; failures show a toast and
     * change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                case 111:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Codes 111 and 222 come from cropping pickers, so the cropped file path is
                    // uploaded.
                    File file1 = new File(selectList.get(0).getCutPath());
                    RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                    MultipartBody.Part multipartBody1 = MultipartBody.Part.createFormData("file", file1.getName(), requestBody1);
                    RetrofitHelper.getInstance().getApiService().upImage(multipartBody1).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(mContext, this.getClass(), true, new DkListener<UpImageResponse>() {
                        @Override
                        public void onSuccess(UpImageResponse upImageRsponse) {
                            if (!TextUtils.isEmpty(upImageRsponse.name)) {
                                imagUploadList.add(upImageRsponse);
                                upLoadPicAdapter.notifyDataSetChanged();
                                // Hidden after every successful upload and shown again only when a
                                // photo is deleted.
                                ivUpimageMendian.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(UpImageResponse upImageRsponse) {
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }
                    }));
                    break;
                case 222:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    File file2 = new File(selectList.get(0).getCutPath());
                    RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                    MultipartBody.Part multipartBody2 = MultipartBody.Part.createFormData("file", file2.getName(), requestBody2);
                    RetrofitHelper.getInstance().getApiService().upImage(multipartBody2).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(mContext, this.getClass(), true, new DkListener<UpImageResponse>() {
                        @Override
                        public void onSuccess(UpImageResponse upImageRsponse) {
                            if (!TextUtils.isEmpty(upImageRsponse.name)) {
                                imagUploadList2.add(upImageRsponse);
                                upLoadPicAdapter2.notifyDataSetChanged();
                                ivUpimageLogo.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(UpImageResponse upImageRsponse) {
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            DkToastUtils.showToast("图片上传失败,请重新上传");
                        }
                    }));

                    break;
                // No crop was requested for 333, so each compressed file path is uploaded.
                case 333:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // One request per selected file. Each success appends separately, so list
                    // order follows the order the responses arrive in.
                    for (int i = 0; i < selectList.size(); i++) {
                        File file3 = new File(selectList.get(i).getCompressPath());
                        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
                        MultipartBody.Part multipartBody3 = MultipartBody.Part.createFormData("file", file3.getName(), requestBody3);
                        RetrofitHelper.getInstance().getApiService().upImage(multipartBody3).compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriber(mContext, this.getClass(), true, new DkListener<UpImageResponse>() {
                                @Override
                                public void onSuccess(UpImageResponse upImageResponse) {
                                    if (!TextUtils.isEmpty(upImageResponse.name)) {
                                        imagUploadList3.add(upImageResponse);
                                        upLoadPicAdapter3.notifyDataSetChanged();
                                        // The add button hides only when the count reaches exactly
                                        // six, matching the picker's six-photo cap.
                                        if (imagUploadList3.size() == 6) {
                                            ivUpimageHuanjin.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(UpImageResponse upImageRsponse) {
                                    DkToastUtils.showToast("图片上传失败,请重新上传");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    DkToastUtils.showToast("图片上传失败,请重新上传");
                                }
                            }));
                    }
                    break;
            }
        }
    }

    /**
     * A category chosen elsewhere replaces the current one on the main thread, then refreshes the
     * label, miniNum and hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIndustryBus(IndustryBus industryBus) {
        this.industryBus = industryBus;
        setSortText();
    }

    /**
     * Stores the map pick and shows it as "lat,lng", e.g. 30.5 and 114.3 give "30.5,114.3"; both
     * values must be non-zero for New-mode commint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIndustryBus(LocationBus locationBus) {
        lat = locationBus.lat;
        lng = locationBus.lng;
        tv_map.setText(lat + "," + lng);
    }

    /**
     * Fills the top-level list. When industryBus already names a category1, it also fills the
     * second list with that entry's children, stopping at the first name match; without a match,
     * the second list stays as it was.
     */
    public void getShopCategory() {
        RetrofitHelper.getInstance().getApiService().shopCategory().compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<ArrayList<ChildrenBean>>() {
            @Override
            public void onSuccess(ArrayList<ChildrenBean> childrenBeans, String s, String s1) {
                mChildrenBeans1.clear();
                mChildrenBeans1.addAll(childrenBeans);
                mPopListAdapter1.notifyDataSetChanged();
                if (mChildrenBeans1.size() > 0) {
                    if (industryBus != null) {
                        if (industryBus.category1 != null) {
                            for (int i = 0; i < mChildrenBeans1.size(); i++) {
                                if (industryBus.category1.name.equals(mChildrenBeans1.get(i).name)) {
                                    mChildrenBeans2.clear();
                                    mChildrenBeans2.addAll(mChildrenBeans1.get(i).children);
                                    mPopListAdapter2.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(ArrayList<ChildrenBean> childrenBeans, String s, String s1) {
                // On failure, only the server message is shown and both lists keep their earlier
                // contents.
                DkToastUtils.showToast(s1);
            }
        }));
    }


    /**
     * Unregisters the EventBus subscription made at the start of init, so events no longer reach a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

}
