/*
 * One screen edits a single profile value, chosen by the Edit_state extra passed through
 * startThis: nickname, introduction or sex. init reads the extras, shows the matching card,
 * pre-fills it with orignData and installs a toolbar confirm action. Confirming posts an event on
 * the default EventBus carrying the new value and closes the screen. Results never go back through
 * the intent; listeners for those event types apply them, and onDestroy also posts a refresh event
 * whenever the screen goes away.
 */
package com.bralavan.warehouse.ui.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.RefreashInfoBus;
import com.bralavan.warehouse.bean.SexSelectBean;
import com.bralavan.warehouse.bean.eventbus.UserUpdateItroBus;
import com.bralavan.warehouse.bean.eventbus.UserUpdateSexBus;
import com.bralavan.warehouse.bean.eventbus.UserUpdateTrueNameBus;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;
import com.bralavan.warehouse.view.toobar.ToolbarRightlistener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UpdateInfoEditActivity extends BaseActivity {

    /**
     * Values of the Edit_state extra; any other value, including the default 0, matches none of
     * the branches in init, so no card is set up and no confirm action is installed.
     */
    public static final int Edit_Name = 1;
    public static final int Edit_Introduce = 2;
    public static final int Edit_Sex = 3;

    @BindView(R.id.et_edit_name)
    EditText etEditName;//昵称
    @BindView(R.id.ll_phone_bind)
    LinearLayout llPhoneBind;
    @BindView(R.id.et_edit_intro)
    EditText etEditIntro;//介绍
    @BindView(R.id.rv_sex)
    RecyclerView rvSex;//性别
    @BindView(R.id.tv_limit)
    TextView tv_limit;//介绍
    @BindView(R.id.card_edit_name)
    CardView cardEditName;
    @BindView(R.id.card_edit_intro)
    CardView cardEditIntro;
    @BindView(R.id.card_edit_sex)
    CardView cardEditSex;
    int mEditState = 0;

    /**
     * orignData is the current value to pre-fill; for Edit_Sex it is compared against "0", "1" and
     * "2".
     */
    public static void startThis(Context context,int Edit_state,String orignData){
        Intent intent=new Intent(context,UpdateInfoEditActivity.class);
        intent.putExtra("Edit_state",Edit_state);
        intent.putExtra("orignData",orignData);
        context.startActivity(intent);
    }


    @Override
    public BasePresenter setPresenter() {
        // The screen returns no presenter; all of its results leave through EventBus posts.
        return null;
    }

    String orignData;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        mEditState=getIntent().getIntExtra("Edit_state",0);
        orignData = getIntent().getStringExtra("orignData");
        // The three constants differ, so at most one of the following branches runs.
        if(mEditState==Edit_Name){
            if(!TextUtils.isEmpty(orignData)){
                etEditName.setText(orignData);
            }
            cardEditName.setVisibility(View.VISIBLE);
            cardEditIntro.setVisibility(View.GONE);
            cardEditSex.setVisibility(View.GONE);
            ToolbarBuilder.with(this).setTitle("修改昵称")
                    .setRightText("确认", new ToolbarRightlistener() {
                        @Override
                        public void rightClick() {
                            // finish() runs after either branch, so an empty nickname shows the
                            // toast and still closes the screen without posting anything.
                            String s = etEditName.getText().toString();
                            if (TextUtils.isEmpty(s)) {
                                DkToastUtils.showToast("请输入昵称");
                            } else {
                                UserUpdateTrueNameBus updateTrueNameBus=new UserUpdateTrueNameBus();
                                updateTrueNameBus.trueName=s;
                                EventBus.getDefault().post(updateTrueNameBus);
                            }
                            finish();
                        }
                    }).bind();
            // Two filters run on each edit: a 20-character length cap and filter2, which rejects
            // punctuation.
            etEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20) {
            },filter2});

        }

        if(mEditState==Edit_Introduce){
            // The watcher is attached before the pre-fill below, so setText already triggers it
            // and the counter shows the original length; for example, a 10-character intro reads
            // "10/32".
            etEditIntro.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The count is the full field length in Java chars, recomputed on every
                    // change.
                    tv_limit.setText(etEditIntro.getText().toString().length()+"/32");
                }
            });
            if(!TextUtils.isEmpty(orignData)){
                etEditIntro.setText(orignData);
            }
            cardEditName.setVisibility(View.GONE);
            cardEditIntro.setVisibility(View.VISIBLE);
              cardEditSex.setVisibility(View.GONE);
            ToolbarBuilder.with(this).setTitle("个人介绍")
                    .setRightText("确认", new ToolbarRightlistener() {
                        @Override
                        public void rightClick() {
                            // Same flow as the nickname: empty text only shows a toast, and the
                            // screen closes in both cases.
                            String s = etEditIntro.getText().toString();
                            if (TextUtils.isEmpty(s)) {
                                DkToastUtils.showToast("请输入介绍");
                            } else {
                                UserUpdateItroBus itroBus=new UserUpdateItroBus();
                                itroBus.intro=s;
                                EventBus.getDefault().post(itroBus);
                            }
                            finish();
                        }
                    }).bind();
        }

        if(mEditState==Edit_Sex){
            cardEditName.setVisibility(View.GONE);
            cardEditIntro.setVisibility(View.GONE);
            cardEditSex.setVisibility(View.VISIBLE);
            // The rows 男, 女, 保密 are always built in that order with the numbers 1, 2 and 0, and
            // orignData picks which one starts selected. An empty orignData selects 男, while a
            // non-empty value other than "0", "1" or "2" adds no rows at all, so the list is empty
            // and confirm posts no event.
            final List<SexSelectBean> sexSelectBeans=new ArrayList<>();
            if(!TextUtils.isEmpty(orignData)){
                if (orignData.equals("1")) {
                    sexSelectBeans.add(new SexSelectBean(true,1,"男"));
                    sexSelectBeans.add(new SexSelectBean(false,2,"女"));
                    sexSelectBeans.add(new SexSelectBean(false,0,"保密"));
                }
                if (orignData.equals("2")) {
                    sexSelectBeans.add(new SexSelectBean(false,1,"男"));
                    sexSelectBeans.add(new SexSelectBean(true,2,"女"));
                    sexSelectBeans.add(new SexSelectBean(false,0,"保密"));
                }
                if (orignData.equals("0")) {
                    sexSelectBeans.add(new SexSelectBean(false,1,"男"));
                    sexSelectBeans.add(new SexSelectBean(false,2,"女"));
                    sexSelectBeans.add(new SexSelectBean(true,0,"保密"));
                }
            }else {
                sexSelectBeans.add(new SexSelectBean(true,1,"男"));
                sexSelectBeans.add(new SexSelectBean(false,2,"女"));
                sexSelectBeans.add(new SexSelectBean(false,0,"保密"));
            }


            final SexSelectAdapter sexSelectAdapter=new SexSelectAdapter(R.layout.item_select_sex,sexSelectBeans);
            sexSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Keeps a single selection: tapping position 1 on a list opened with "1" turns
                    // [true,false,false] into [false,true,false], and notifyDataSetChanged then
                    // redraws every row's switch.
                    for (int i=0;i<sexSelectBeans.size();i++){
                       if(i==position){
                           sexSelectBeans.get(i).isSelect=true;
                       }else {
                           sexSelectBeans.get(i).isSelect=false;
                       }
                    }
                    sexSelectAdapter.notifyDataSetChanged();
                }
            });
            rvSex.setLayoutManager(new LinearLayoutManager(mContext));
            rvSex.setAdapter(sexSelectAdapter);

            ToolbarBuilder.with(this).setTitle("性别选择")
                    .setRightText("确认", new ToolbarRightlistener() {
                        @Override
                        public void rightClick() {
                            // Posts one UserUpdateSexBus for each selected bean, carrying the bean
                            // itself. Both the initial lists and the tap handler leave exactly one
                            // bean selected, so one event goes out when there are rows and none
                            // when the list is empty.
                            for (int i = 0; i < sexSelectBeans.size(); i++) {
                                SexSelectBean sexBean = sexSelectBeans.get(i);
                                int sexDes = sexBean.sexDes;
                                if (sexBean.isSelect) {
                                    UserUpdateSexBus sexBus = new UserUpdateSexBus();
                                    sexBus.sexSelectBean = sexBean;
                                    EventBus.getDefault().post(sexBus);
                                }
                            }
                            finish();
                        }
                    }).bind();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user confirmed, backed out, or confirmed with empty
        // input.
        EventBus.getDefault().post(new RefreashInfoBus());
    }


    /**
     * Rejects the whole inserted chunk when it contains any listed punctuation character,
     * full-width or ASCII. Returning "" replaces the insertion with nothing, and returning null
     * accepts it unchanged. So pasting "ab!c" inserts nothing, while letters and digits pass.
     */
    InputFilter filter2 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Pattern p = Pattern.compile("[`~～!@#$%％^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
            Matcher m = p.matcher(source.toString());
            // find() matches anywhere in the inserted text, not only the whole string.
            if (m.find()) {
                return "";
            }
            return null;
        }
    };
}
