package com.bralavan.warehouse.campaigns;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.HomeTabData;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowToast;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/** What the campaign tests share: the home page's entries, and reading and tapping list rows. */
abstract class CampaignSteps extends AppTest {
    /** Home ▸ the fixed entry labelled {@code label} (分类, 秒杀, 签到, 家居云仓 ...). */
    static void homeEntry(MainActivity main, String label) {
        RecyclerView tabs = row(main.findViewById(R.id.rvHome), 0).findViewById(R.id.rvHomeTab);
        List<?> data = ((BaseQuickAdapter<?, ?>) tabs.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((HomeTabData) data.get(i)).getStr().equals(label)) {
                tapRow(tabs, i);
                return;
            }
        }
        fail("no home entry " + label);
    }

    /** The row at adapter position {@code position}, scrolled into view and laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " of " + rv.getAdapter().getItemCount(), h);
        return h.itemView;
    }

    static void tapRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        settle();
    }

    static void tap(View v) {
        v.performClick();
        settle();
    }

    /** The text of the toast shown last, whether set as its text or in its own view. */
    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : texts(ShadowToast.getLatestToast().getView());
    }

    /** The texts that {@code root} shows, joined by " | ". */
    static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ClipPagerTitleView) {
            out.add(((ClipPagerTitleView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
