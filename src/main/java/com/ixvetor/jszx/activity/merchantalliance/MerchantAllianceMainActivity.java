/*
 * Hosts the tabbed information screen: a ViewPager of menu pages with a tab indicator, a city
 * picker, a drop-down menu of tabs and a search button. onCreate wires the views, restores the
 * saved city into MyApplication.versionName, starts LocationHelper and fetches the menu list into
 * infoMenus through a ServiceListThread reporting to MainMessageHandler. Choosing a city stores it
 * and raises three global flags, one of which (isWifiOnly) makes an InfoListFragment reload on
 * resume. resetPager rebuilds the pager and raises the same flags. selectedIndex tracks the
 * current page and decides what the search button opens.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.activity.drivingrange.DrivingrangeSearchActivity;
import com.ixvetor.jszx.activity.reservation.ReservationProvinceActivity;
import com.ixvetor.jszx.activity.seckillshop.SeckillShopSearchActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.AppPrefs;
import com.ixvetor.jszx.util.LocationHelper;
import com.ixvetor.jszx.widget.LoadingDialog;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MerchantAllianceMainActivity extends BaseNoTitleFragmentActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener, AppConstants {

    ViewPager viewPager;

    FragmentPagerAdapter pagerAdapter;

    TabPageIndicator tabIndicator;
    PopupWindow popupWindow;

    TextView cityText;
    ProgressBar progressBar;
    LoadingDialog loadingDialog;

    private MainMessageHandler handler;

    List<InfoMenuType> infoMenus = new ArrayList<InfoMenuType>();
    List<InfoMenuType> menuTypes = new ArrayList<>();

    private TextView menuButton;

    private LinearLayout cityButton;
    private TextView backButton;
    private RelativeLayout searchButtonLayout;

    // 当前选中的标题位置
    private int selectedIndex = 0;
    String searchKeyword = "";

    public boolean firstLoad = true;

    // 重新加载分页，并标记各列表需要刷新
    static void resetPager(MerchantAllianceMainActivity activity) {
        activity.pagerAdapter = new MenuPagerAdapter(activity, activity.getSupportFragmentManager());
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.tabIndicator.setViewPager(activity.viewPager);
        MyApplication.isWifiOnly = true;
        MyApplication.isNotifyEnabled = true;
        MyApplication.isAutoLogin = true;
    }

    /**
     * Drops the popup reference, so the next menu-button click builds a new window instead of
     * toggling this one.
     */
    static void clearPopupWindow(MerchantAllianceMainActivity activity) {
        activity.popupWindow = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 12 is the city picker started from the city layout click. Choosing the
                // global entry clears MyApplication.versionName, so list requests end with an
                // empty city field. The saved preference still keeps the global label, so onCreate
                // can recognise it later.
                case 12:
                    if (!data.getStringExtra("CityName").equals(getString(R.string.global))) {
                        MyApplication.versionName = data.getStringExtra("CityName");
                        cityText.setText(MyApplication.versionName);

                        AppPrefs.setLastCityName(MyApplication.versionName, this, 3);
                    } else {
                        MyApplication.versionName = "";
                        cityText.setText(getString(R.string.global));

                        AppPrefs.setLastCityName(getString(R.string.global), this, 3);
                    }
                    // Same three flags as resetPager; isWifiOnly makes the next InfoListFragment
                    // to resume reload with the new city.
                    MyApplication.isWifiOnly = true;
                    MyApplication.isNotifyEnabled = true;
                    MyApplication.isAutoLogin = true;
                    break;
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.menu_button) {
            // The menu button toggles: a second click while the popup shows only dismisses it.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }

            // 初始化弹出菜单样式，并设置菜单宽度
            final View contentView = (View) getLayoutInflater()
                    .inflate(R.layout.ixvetor_popupwindow_information, null, true);

            // The popup is half the screen wide and two thirds of its height plus 100 pixels tall;
            // on a 1080x1920 screen that is 540 by 1380.
            float h = this.getResources().getDisplayMetrics().heightPixels;
            float w = this.getResources().getDisplayMetrics().widthPixels;
            int pu_h = (int) (h * 2 / 3);
            int pu_w = (int) (w * 2 / 4);

            // 将视图加入弹出菜单
            popupWindow = new PopupWindow(contentView, pu_w, pu_h + 100);
            popupWindow.setAnimationStyle(R.style.AnimationPreview);
            // 触摸菜单外部时退出
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            contentView.setOnTouchListener(new PopupDismissTouchListener(this));
            ListView listView = (ListView) contentView.findViewById(R.id.menulist);
            // Rows of the popup list are tab positions: onItemClick passes the clicked position
            // straight to the tab indicator.
            listView.setAdapter(new MenuListAdapter(this));
            listView.setOnItemClickListener(this);
            popupWindow.showAsDropDown(v, 0, 5);

        }

        if (v.getId() == R.id.button_back) {
            finish();

        }

        if (v.getId() == R.id.cityLayout) {
            Intent intent = new Intent(this, ReservationProvinceActivity.class);
            intent.putExtra("cityDataType", 2);
            startActivityForResult(intent, 12);

        }

        if (v.getId() == R.id.huodong_search) {
            // selectedIndex follows onPageSelected. Nothing opens until menuTypes holds an entry at
            // that index.
            if (selectedIndex >= menuTypes.size()) {
                return;
            }
            InfoMenuType menuType = menuTypes.get(selectedIndex);

            // Types "6" and "7" open SeckillShopSearchActivity, and every other type opens
            // DrivingrangeSearchActivity with search=1; both receive the selected menu type.
            if (menuType.getModuletreeTypeValue().equals("6") || menuType.getModuletreeTypeValue().equals("7")) {
                Intent intent = new Intent(MerchantAllianceMainActivity.this, SeckillShopSearchActivity.class);
                intent.putExtra("InfoMenuType", menuType);
                startActivity(intent);
                
            } else {
                Intent intent = new Intent(this, DrivingrangeSearchActivity.class);
                intent.putExtra("search", 1);
                intent.putExtra("InfoMenuType", menuType);
                startActivity(intent);
            }
        }

    }

    // 初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate and set back to true in onDestroy, so the flag stays off for
        // this screen's whole lifetime.
        MyApplication.isLocationOn = false;
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.ixvetor_activity_sjlm);

        loadingDialog = LoadingDialog.createTransparent(this);
        progressBar = (ProgressBar) findViewById(R.id.sjmn_progressbar);
        handler = new MainMessageHandler(this, this);

        viewPager = (ViewPager) findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);

        menuButton = (TextView) findViewById(R.id.menu_button);

        backButton = (TextView) findViewById(R.id.button_back);
        cityButton = (LinearLayout) findViewById(R.id.cityLayout);
        cityText = (TextView) findViewById(R.id.cityName);
        searchButtonLayout = (RelativeLayout) findViewById(R.id.huodong_search);

        menuButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        searchButtonLayout.setOnClickListener(this);

        pagerAdapter = new MenuPagerAdapter(this, getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
        // Page changes reach onPageSelected through the indicator, which keeps selectedIndex in
        // step for the search button.
        tabIndicator.setOnPageChangeListener(this);

        // Unless AppPrefs.isSjlmFirst reports true, the last saved city is shown; the global label
        // maps to an empty versionName, matching what the city picker stores.
        if (!AppPrefs.isSjlmFirst(this)) {
            cityText.setText(AppPrefs.getLastCityName(this, 3));
            if (!cityText.getText().toString().equals(getString(R.string.global))) {
                MyApplication.versionName = cityText.getText().toString();
            } else {
                MyApplication.versionName = "";
            }
        }

        // Location results and the menu list both report to the same MainMessageHandler; the menu
        // request passes "2" as its only parameter and fills infoMenus.
        LocationHelper.start(this, handler);

        new ServiceListThread<>(this, "InformationcentreService", "getInfoModuleMenus", "2", handler, InfoMenuType.class, infoMenus)
                .start();

        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // 资讯界面退出时 开启定位服务
        MyApplication.isLocationOn = true;
        super.onDestroy();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes and forgets the popup before switching tabs, so the next menu click builds a
        // fresh one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        tabIndicator.setCurrentItem(position);
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Only the selected position is tracked; scroll callbacks are ignored.
     */
    public void onPageSelected(int position) {
        selectedIndex = position;
    }

}
