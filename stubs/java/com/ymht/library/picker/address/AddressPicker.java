// Stand-in for the address picker module com.ymht.library.picker.address (not served): a bottom
// dialog with one tab per level (province, city, district, street) over the list of the current
// level. The lists come from the listener through provinceSuccess / citySuccess / districtSuccess.
package com.ymht.library.picker.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int DISTRICT = 2;
    private static final int STREET = 3;

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout tabBar;
    private final ListView listView;

    private boolean openDistrict = true;
    private boolean openStreet = true;
    private int indicatorColor = Color.RED;
    private int tabSelectedColor = Color.RED;
    private int tabUnselectedColor = Color.BLACK;
    private OnAddressPickerListener listener;

    /** Items, picked index and picked name of each level. */
    private final List<List<String>> items = new ArrayList<>();
    private final int[] picked = new int[4];
    private final String[] names = new String[4];
    /** Level whose list is shown, and deepest level reached so far. */
    private int currentLevel;
    private int openedLevel;

    public AddressPicker(Context context) {
        this.context = context;
        for (int level = PROVINCE; level <= STREET; level++) {
            items.add(new ArrayList<>());
        }

        tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);

        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(360)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    public void setOpenDistrict(boolean openDistrict) {
        this.openDistrict = openDistrict;
    }

    public void setOpenStreet(boolean openStreet) {
        this.openStreet = openStreet;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
    }

    public void setTabSelectedColor(int color) {
        this.tabSelectedColor = color;
    }

    public void setTabUnselectedColor(int color) {
        this.tabUnselectedColor = color;
    }

    public void setOnAddressPickerListener(OnAddressPickerListener listener) {
        this.listener = listener;
    }

    public void provinceSuccess(ArrayList<String> list) {
        fill(PROVINCE, list);
    }

    public void citySuccess(ArrayList<String> list) {
        fill(CITY, list);
    }

    public void districtSuccess(ArrayList<String> list) {
        fill(DISTRICT, list);
    }

    /** Starts again at the province level and asks the listener for the provinces. */
    public void show() {
        for (int level = PROVINCE; level <= STREET; level++) {
            items.get(level).clear();
            picked[level] = -1;
            names[level] = "";
        }
        currentLevel = PROVINCE;
        openedLevel = PROVINCE;
        render();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        listener.onProvinceStart();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private int lastLevel() {
        if (!openDistrict) {
            return CITY;
        }
        return openStreet ? STREET : DISTRICT;
    }

    private void fill(int level, List<String> list) {
        items.get(level).clear();
        items.get(level).addAll(list);
        if (level == currentLevel) {
            render();
        }
    }

    private void pick(int position) {
        int level = currentLevel;
        picked[level] = position;
        names[level] = items.get(level).get(position);
        // A new choice makes the deeper levels' lists and choices stale.
        for (int deeper = level + 1; deeper <= STREET; deeper++) {
            items.get(deeper).clear();
            picked[deeper] = -1;
            names[deeper] = "";
        }
        if (level == lastLevel()) {
            openedLevel = level;
            render();
            listener.onEnsure(position, names[PROVINCE], names[CITY], names[DISTRICT], names[STREET]);
            return;
        }
        currentLevel = level + 1;
        openedLevel = currentLevel;
        render();
        switch (currentLevel) {
            case CITY:
                listener.onCityStart(position);
                break;
            case DISTRICT:
                listener.onDistrictStart(position);
                break;
            default:
                listener.onStreetStart(position);
                break;
        }
    }

    /** Tabs for every level reached (picked name or "请选择") and the list of the current level. */
    private void render() {
        tabBar.removeAllViews();
        for (int level = PROVINCE; level <= openedLevel; level++) {
            final int tabLevel = level;
            boolean selected = level == currentLevel;

            TextView text = new TextView(context);
            text.setText(picked[level] >= 0 ? names[level] : "请选择");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(selected ? tabSelectedColor : tabUnselectedColor);
            text.setPadding(dp(12), dp(12), dp(12), dp(10));

            View indicator = new View(context);
            indicator.setBackgroundColor(selected ? indicatorColor : Color.TRANSPARENT);

            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.addView(text);
            tab.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tab.setOnClickListener(v -> {
                currentLevel = tabLevel;
                render();
            });
            tabBar.addView(tab);
        }

        final int selectedIndex = picked[currentLevel];
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                new ArrayList<>(items.get(currentLevel))) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(position == selectedIndex ? tabSelectedColor : tabUnselectedColor);
                return view;
            }
        });
        if (selectedIndex >= 0) {
            listView.setSelection(selectedIndex);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
