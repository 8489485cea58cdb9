/*
 * Keeps one list per level (0 is province, 3 is street), each with a chosen index, and level names
 * the list on screen. A tap in onPick records the row, clears every lower level and asks the
 * provider for the next one. receive checks that the answer still matches the current choice, then
 * either shows it or, when the level is empty, ends with finishChoice. LevelAdapter and the tabs
 * read these arrays directly, so a change reaches the screen only through showLevel.
 */
package com.bralavan.warehouse.view.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks province → city → district → street from HttpAddressProvider. A tab per
 * chosen level leads back to that level. When a level has no entries, the choice ends there and the
 * levels below are reported as null. The close button (and back / outside taps when cancelable)
 * report cancle().
 */
public class AddressChooseDialog extends Dialog {
    private static final int RED = 0xFFC60005, DARK = 0xFF333333;

    private final AddressProvider provider = HttpAddressProvider.getInstance();
    private OnAddressSelectedListener listener;

    /**
     * Index i is the tab for level i.
     */
    private final TextView[] tabs = new TextView[4];
    private final ProgressBar progressBar;
    private final LevelAdapter adapter = new LevelAdapter();

    /** entries of each level, the chosen index of each (-1 none), and the parent each list came for */
    @SuppressWarnings("unchecked")
    private final List<Object>[] lists = new List[]{new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()};
    /**
     * -1 means no row is picked; onPick resets every level below the picked one to -1.
     */
    private final int[] chosen = {-1, -1, -1, -1};
    /**
     * Together with lastIds, holds the parent id and entry ids of the last list accepted at each
     * level, which receive uses to spot a list the provider has resent.
     */
    private final int[] lastParent = {-1, -1, -1, -1};
    private final List<Integer>[] lastIds = new List[]{new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()};
    private int level;

    public AddressChooseDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // Back presses and outside taps cancel only when cancelable is true.
        setOnCancelListener(d -> {
            if (listener != null) {
                listener.cancle();
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        TextView title = text(context, "所在地区", 16, DARK);
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.CENTER));
        TextView close = text(context, "✕", 18, 0xFF999999);
        close.setPadding(dp(16), 0, dp(16), 0);
        // With a listener set, only cancle() runs and the dialog does not dismiss itself; without
        // one, it just closes.
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancle();
            } else {
                dismiss();
            }
        });
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(header);

        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i] = text(context, "", 14, DARK);
            tabs[i].setPadding(dp(12), 0, dp(12), 0);
            tabs[i].setOnClickListener(v -> showLevel(index));
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        }
        root.addView(tabRow);
        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        FrameLayout body = new FrameLayout(context);
        ListView listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        body.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        body.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The body has a fixed height of 360dp; the window wraps its content around it.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(360)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Transparent window background, pinned to the bottom at full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Tab 0 and an empty list show at once, along with the spinner, until the provinces come
        // back through receive with parent id 0.
        showLevel(0);
        progressBar.setVisibility(View.VISIBLE);
        provider.provideProvinces(data -> receive(0, 0, data));
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void onPick(int position) {
        chosen[level] = position;
        // Clearing the lower lists hides their tabs and keeps an old district or street from being
        // reported with a new parent.
        for (int i = level + 1; i < 4; i++) {
            chosen[i] = -1;
            lists[i].clear();
        }
        if (level == 3) {
            finishChoice();
            return;
        }
        final int next = level + 1;
        // The parent id travels with the request so receive can drop answers for a choice the user
        // has since changed.
        int parentId = idOf(lists[level].get(position));
        progressBar.setVisibility(View.VISIBLE);
        if (next == 1) {
            provider.provideCitiesWith(parentId, data -> receive(1, parentId, data));
        } else if (next == 2) {
            provider.provideDistrictsWith(parentId, data -> receive(2, parentId, data));
        } else {
            provider.provideStreetsWith(parentId, data -> receive(3, parentId, data));
        }
        // Stays on the current level, because the next list is empty until receive fills it and
        // showLevel(next) would return without doing anything. This call hides the cleared tabs
        // and marks the picked row in red.
        showLevel(level);
    }

    /**
     * The provider keeps and resends its previous list when a request brings nothing, so a list
     * equal to the last one delivered for another parent counts as empty.
     */
    private void receive(int target, int parentId, List<?> data) {
        // a late answer for a choice the user has since changed
        if (target > 0 && (chosen[target - 1] < 0 || idOf(lists[target - 1].get(chosen[target - 1])) != parentId)) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (Object o : data) {
            ids.add(idOf(o));
        }
        // Example: the cities of province 1 arrived as ids [10, 11]. The user then picks province
        // 2, which has no cities, and the provider resends [10, 11]. The ids match but the parent
        // differs, so the list counts as stale. Picking province 1 again is not stale, because the
        // parent is the same.
        boolean stale = !ids.isEmpty() && ids.equals(lastIds[target]) && lastParent[target] != parentId;
        if (!stale) {
            lastIds[target] = ids;
            lastParent[target] = parentId;
        }
        progressBar.setVisibility(View.GONE);
        lists[target].clear();
        // An empty province list just stays empty. An empty lower level ends the choice, with that
        // level and every level below it reported as null.
        if (stale || data.isEmpty()) {
            if (target > 0) {
                finishChoice();
            }
            return;
        }
        lists[target].addAll(data);
        showLevel(target);
    }

    /**
     * Collects the chosen entry at each level; a level left at -1 or cleared comes back as null.
     * When a listener is set, the dialog is not dismissed here.
     */
    private void finishChoice() {
        Province province = (Province) chosenAt(0);
        City city = (City) chosenAt(1);
        District district = (District) chosenAt(2);
        Street street = (Street) chosenAt(3);
        // level is still the last picked level at this point, so this call only refreshes the tab
        // names.
        showLevel(level);
        if (listener != null) {
            listener.onAddressSelected(province, city, district, street);
        } else {
            dismiss();
        }
    }

    private Object chosenAt(int i) {
        // Also returns null when the stored index is past the end of the list.
        return chosen[i] >= 0 && chosen[i] < lists[i].size() ? lists[i].get(chosen[i]) : null;
    }

    private void showLevel(int target) {
        // A lower level with no entries cannot be shown, which also makes a click on its tab do
        // nothing.
        if (target > 0 && lists[target].isEmpty()) {
            return;
        }
        level = target;
        for (int i = 0; i < tabs.length; i++) {
            Object item = chosenAt(i);
            // Tab 0 always shows; a lower tab shows only while its level has entries.
            boolean shown = i == 0 || !lists[i].isEmpty();
            tabs[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            tabs[i].setText(item != null ? nameOf(item) : "请选择");
            tabs[i].setTextColor(i == level ? RED : DARK);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Anything that is not a Province, City or District is cast to Street.
     */
    private static int idOf(Object o) {
        if (o instanceof Province) return ((Province) o).id;
        if (o instanceof City) return ((City) o).id;
        if (o instanceof District) return ((District) o).id;
        return ((Street) o).id;
    }

    private static String nameOf(Object o) {
        if (o instanceof Province) return ((Province) o).name;
        if (o instanceof City) return ((City) o).name;
        if (o instanceof District) return ((District) o).name;
        return ((Street) o).name;
    }

    private TextView text(Context context, String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    private int dp(int v) {
        return Math.round(v * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Always reads the list of the current level, so calling notifyDataSetChanged after level
     * changes switches the rows shown.
     */
    private class LevelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lists[level].size();
        }

        @Override
        public Object getItem(int position) {
            return lists[level].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView
                    : text(parent.getContext(), "", 14, DARK);
            tv.setMinHeight(dp(44));
            tv.setPadding(dp(16), 0, dp(16), 0);
            tv.setText(nameOf(getItem(position)));
            tv.setTextColor(position == chosen[level] ? RED : DARK);
            return tv;
        }
    }
}
