/*
 * Result screen of the certification flow. Tapping the card restarts certification by opening
 * CertificationStoreActivity and closing this screen.
 */
package com.bralavan.warehouse.ui.mine.setting.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;

public class CertificationResultActivity extends BaseActivity {
    @BindView(R.id.cd_restart)
    CardView mCardView;

    @Override
    protected int setLayout() {
        return R.layout.activity_certification_result;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // finish after startActivity takes the result screen off the back stack, so Back from the
        // new screen does not return here.
        mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CertificationResultActivity.this, CertificationStoreActivity.class));
                finish();
            }
        });
    }
}
