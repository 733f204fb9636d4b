/*
 * Shows a merchant's home screen with a bottom tab bar. onCreate binds views, then either takes
 * the merchant from the Intent and calls refreshMerchant, or fetches it by moduletreeTagUnid and
 * lets MainTabCallback call refreshMerchant on success. Tab clicks go through onClick to showTab,
 * which swaps lazily created fragments in one container. The static MyApplication.pageCount keeps
 * the chosen tab index so onResume can restore it. The static merchantId and the two unread-dot
 * views are shared with the push receiver through refreshPushBadges.
 */
package com.ixvetor.sjlm.activity;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvetor.jszx.ActivityStack;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseNoTitleFragmentActivity;
import com.ixvetor.jszx.activity.golftravel.EventListFragment;
import com.ixvetor.jszx.activity.login.LoginActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ResultHandler;
import com.ixvetor.jszx.network.ServiceRequestTask;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.sjlm.activity.merchantinfo.MerchantInfoFragment;
import com.ixvetor.sjlm.activity.microshop.SjlmMicroShopFragment;
import com.ixvetor.sjlm.activity.microshop.SjlmMicroShopFragmentActivity;
import com.ixvetor.sjlm.activity.myself.MerchantDetailFragment;
import com.ixvetor.sjlm.activity.myself.SjlmAboutMechant;
import com.ixvetor.sjlm.activity.spike.SilmSeckillFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity - 商家主页
 */
public class SjlmMainTabFragmentActivity extends BaseNoTitleFragmentActivity implements View.OnClickListener,
        AppConstants {
    /**
     * This field is static so the push receiver can read it. It is the merchant key for the
     * push-message queries and the follow requests.
     */
    static String merchantId = "";
    /**
     * Both dot views are static so refreshPushBadges can update them without an instance. They are
     * assigned in onCreate and are null before that.
     */
    private static ImageView unreadSeckillDot;
    private static ImageView unreadInfoDot;
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment is created by showTab the first time its tab is chosen and is hidden or
     * shown after that. Until then the field is null.
     */
    private MerchantInfoFragment infoFragment;
    private SjlmMicroShopFragment microShopFragment;
    private SilmSeckillFragment seckillFragment;
    private MerchantDetailFragment myselfFragment;
    private Fragment merchantFragment;
    private GriviewItem merchant;
    RelativeLayout attentionTab;
    ImageView attentionIcon;
    TextView attentionText;
    /**
     * onClick and onActivityResult use this follow state to choose between the remove and add
     * requests. refreshMerchant sets it from the merchant's attention value.
     */
    boolean attended = false;
    private MyApplication app;
    /**
     * This starts as an empty Member. refreshMerchant replaces it with the application's member,
     * and so does a successful login in onActivityResult.
     */
    private Member member = new Member();
    private RelativeLayout homeTab, seckillTab, myselfTab, microShopTab, bottomBar;
    private ImageView infoIcon, seckillIcon, myselfIcon, microShopIcon, merchantIcon;
    private TextView companyNameView;
    private ImageView backButton;
    private LinearLayout tabBar;
    /**
     * Holds the mType Intent extra, which defaults to 0. refreshMerchant hides the event icon for
     * 0 and shows it for 1.
     */
    private int type = 0;
    /**
     * Holds the moduletreeTagUnid extra, which is read only when no merchant is parcelled in the
     * Intent.
     */
    private String moduleTreeTagUnid;

    /**
     * Tab indices are 0 info, 1 micro shop, 2 seckill, 3 merchant detail and 4 event list. Every
     * icon is first reset to its normal drawable, then the chosen one gets its pressed drawable.
     * Any other index leaves all icons normal and shows no fragment.
     */
    private void showTab(int type) {
        infoIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_bottom_dynamic));
        microShopIcon.setImageDrawable(getResources().getDrawable(R.drawable.grid_function_micro_mall));
        seckillIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_bottom_giftcard));
        myselfIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_bottom_myself));
        merchantIcon.setImageDrawable(getResources().getDrawable(R.drawable.grid_merchant_eventlist));

        if (type == 0) {
            com.a.a.f.a(this, "商家主页-资讯中心");
            infoIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_bottom_dynamic_press));
        } else if (type == 1) {
            com.a.a.f.a(this, "商家主页-微商城");
            microShopIcon.setImageDrawable(getResources().getDrawable(R.drawable.grid_function_micro_mall_press));
        } else if (type == 2) {
            com.a.a.f.a(this, "商家主页-秒杀");
            seckillIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_bottom_giftcard_press));
        } else if (type == 3) {
            com.a.a.f.a(this, "商家主页-我的");
            myselfIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_bottom_myself_press));
        } else if (type == 4) {
            merchantIcon.setImageDrawable(getResources().getDrawable(R.drawable.grid_merchant_eventlist_press));
        }

        // Every existing fragment is hidden first, so only the chosen one stays visible in
        // R.id.content.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (infoFragment != null) {
            ft.hide(infoFragment);
        }
        if (microShopFragment != null) {
            ft.hide(microShopFragment);
        }
        if (seckillFragment != null) {
            ft.hide(seckillFragment);
        }
        if (myselfFragment != null) {
            ft.hide(myselfFragment);
        }
        if (merchantFragment != null) {
            ft.hide(merchantFragment);
        }

        // A fragment is added on its first use and shown again on later uses, so it keeps its
        // state between tab switches.
        switch (type) {
            case 0:
                if (infoFragment == null) {
                    infoFragment = new MerchantInfoFragment();
                    ft.add(R.id.content, infoFragment);
                } else {
                    ft.show(infoFragment);
                }
                break;
            case 1:
                if (microShopFragment == null) {
                    microShopFragment = new SjlmMicroShopFragment();
                    ft.add(R.id.content, microShopFragment);
                } else {
                    ft.show(microShopFragment);
                }
                break;
            case 2:
                if (seckillFragment == null) {
                    seckillFragment = new SilmSeckillFragment();
                    ft.add(R.id.content, seckillFragment);
                } else {
                    ft.show(seckillFragment);
                }
                break;
            case 3:
                if (myselfFragment == null) {
                    myselfFragment = new MerchantDetailFragment();
                    ft.add(R.id.content, myselfFragment);
                } else {
                    ft.show(myselfFragment);
                }
                break;
            case 4:
                if (merchantFragment == null) {
                    // This relies on merchant being non-null. onCreate always assigns it, either
                    // from the Intent or as a new GriviewItem.
                    merchantFragment = EventListFragment.newInstance(merchant.getMerchantId());
                    ft.add(R.id.content, merchantFragment);
                } else {
                    ft.show(merchantFragment);
                }
                break;
        }

        // Every switch adds a back-stack entry. onKeyDown finishes the activity on Back instead of
        // popping these entries.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Applies the current merchant to the screen. It logs a member action, hides the micro shop
     * tab, stores merchantId, sets the follow state and icon, and sets the company name. It is
     * called from onCreate and from MainTabCallback after a successful fetch.
     */
    final void refreshMerchant() {
        // 商家由 moduletreeTagUnid 取得时也交给各标签页(它们从 Intent 读取商家)
        getIntent().putExtra("GriviewItem", merchant);
        // Fields are joined by "#!#", so member 12 and merchant 34 give "6#!#12#!#34".
        StringBuffer param = new StringBuffer();
        param.append("6")
                .append("#!#")
                .append(MiscUtil.getMemberId(this))
                .append("#!#")
                .append(merchant == null ? "" : merchant.getMerchantId());

        // The response goes to a plain ResultHandler, not to a handler specific to this screen.
        new ServiceRequestTask(this, "MemberactionService", "addMemberAction", param.toString(),
                new ResultHandler(this)).start();

        // 商家没有微信号时隐藏微商城
        if (MiscUtil.isBlank(merchant.getMerchantWechat())) {
            // Nothing in this class makes the micro shop tab visible again.
            microShopTab.setVisibility(View.GONE);
        }

        // merchantId keeps its previous value when this merchant's id is blank.
        if (!MiscUtil.isBlank(this.merchant.getMerchantId())) {
            merchantId = this.merchant.getMerchantId();
        }

        // 根据类型显示或隐藏活动图标
        if (type == 0) {
            merchantIcon.setVisibility(View.GONE);
        } else if (type == 1) {
            merchantIcon.setVisibility(View.VISIBLE);
        }

        // 更新是否关注状态
        if (!MiscUtil.isBlank(merchant.getAttention())) {
            if (merchant.getAttention().equals("0") || merchant.getAttention().equals("2")) {
                attended = false;
            } else if (merchant.getAttention().equals("1")) {
                attended = true;
            }
        }

        // 更新会员数据
        app = (MyApplication) getApplicationContext();
        // The member is read again, so the follow request in onClick uses the current login.
        member = app.getMember();

        if (attended) {
            attentionIcon.setImageDrawable(getResources().getDrawable(R.drawable.tick));
            attentionText.setText(getString(R.string.already_attention));
        } else {
            attentionIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_attention));
            attentionText.setText(getString(R.string.attention));
        }

        // 更新商家名称
        if (!MiscUtil.isBlank(this.merchant.getCompanyName())) {
            companyNameView.setText(this.merchant.getCompanyName());
        } else {
            // A blank name clears the view instead of leaving older text.
            companyNameView.setText("");
        }
    }

    /**
     * Counts tb_pushmsg rows for the current member and merchantId, once with businessType "1" and
     * once with "2". Each unread dot is shown when its count is above zero and hidden otherwise.
     * The method is static so the push receiver can call it with its own context.
     */
    static void refreshPushBadges(Context context) {
        // The bind arguments fill the placeholders in order: member id, merchant id, business
        // type.
        int count1 = DatabaseManager.getInstance(context).countRows(
                "select * from tb_pushmsg where memberId = ? and merchantId=? and businessType=?",
                new String[]{MiscUtil.getMemberId(context), merchantId, "1"});

        String logInfo = "商家推送的资讯消息数" + count1;
        LogConfig.flushLogs();

        if (count1 > 0) {
            unreadInfoDot.setVisibility(View.VISIBLE);
        } else {
            unreadInfoDot.setVisibility(View.GONE);
        }

        count1 = DatabaseManager.getInstance(context).countRows(
                "select * from tb_pushmsg where memberId = ? and merchantId=? and businessType=?",
                new String[]{MiscUtil.getMemberId(context), merchantId, "2"});

        logInfo = "商家推送的秒杀消息数" + count1;
        LogConfig.flushLogs();

        if (count1 > 0) {
            unreadSeckillDot.setVisibility(View.VISIBLE);
        } else {
            unreadSeckillDot.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 1 is the login started from the follow tab. On success the member is reloaded
     * and the pending follow or unfollow request is sent. Request code 13 is the return from the
     * micro shop activity and resets pageCount to 0, so onResume selects the info tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                this.member = app.getMember();
                StringBuffer param = new StringBuffer();
                // The body is "memberId#!#merchantId". It is sent with the session code as named
                // pairs.
                param.append(member.getMemberId()).append("#!#").append(merchantId);
                List<String[]> params = new ArrayList<String[]>();
                params.add(new String[]{"params", param.toString()});
                params.add(new String[]{"sessionCode", MiscUtil.getSessionCode(this)});

                // When the merchant is already followed, the remove request goes out with
                // SjlmTabOffHandler. Otherwise the add request goes out with SjlmTabOnHandler.
                if (attended) {
                    new ServiceRequestTask(this, "MerchentService", "removeAttentionByMerchentId",
                            params, new SjlmTabOffHandler(this, this)).start();
                } else {
                    new ServiceRequestTask(this, "MerchentService", "addAttentionByMerchentId",
                            params, new SjlmTabOnHandler(this, this)).start();
                }
            } else {
                // The login was cancelled, so the follow tab that onClick disabled is enabled
                // again.
                attentionTab.setEnabled(true);
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
        } else if (requestCode == 13) {
            MyApplication.pageCount = 0;
        }
    }

    /**
     * Dispatches clicks by view id. Each fragment tab stores its index in pageCount so onResume
     * can restore it. The micro shop tab instead opens a separate activity with request code 13.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tabInfo) {
            showTab(0);
            MyApplication.pageCount = 0;
            unreadInfoDot.setVisibility(View.GONE);
            // Deletes this member's stored info pushes for the merchant, so later badge counts
            // treat them as read.
            DatabaseManager.getInstance(this).deleteRows(
                    "tb_pushmsg",
                    "memberId=" + DatabaseUtils.sqlEscapeString(String.valueOf(MiscUtil.getMemberId(this)))
                            + " and merchantId=" + DatabaseUtils.sqlEscapeString(String.valueOf(merchantId))
                            + " and businessType='1'");

        } else if (id == R.id.tabMicroShop) {
            Intent microShopIntent = new Intent(this, SjlmMicroShopFragmentActivity.class);
            microShopIntent.putExtra("GriviewItem", merchant);
            startActivityForResult(microShopIntent, 13);

        } else if (id == R.id.tabSeckill) {
            showTab(2);
            MyApplication.pageCount = 2;
            unreadSeckillDot.setVisibility(View.GONE);
            // This does the same as for the info tab, but for seckill pushes with businessType
            // '2'.
            DatabaseManager.getInstance(this).deleteRows(
                    "tb_pushmsg",
                    "memberId=" + DatabaseUtils.sqlEscapeString(String.valueOf(MiscUtil.getMemberId(this)))
                            + " and merchantId=" + DatabaseUtils.sqlEscapeString(String.valueOf(merchantId))
                            + " and businessType='2'");

        } else if (id == R.id.tabMerchant) {
            showTab(3);
            MyApplication.pageCount = 3;
        } else if (id == R.id.tabMemberIcon) {
            showTab(4);
            MyApplication.pageCount = 4;
        } else if (id == R.id.companyName) {
            // 商家名称: 关于商家
            Intent aboutIntent = new Intent(this, SjlmAboutMechant.class);
            aboutIntent.putExtra("GriviewItem", merchant);
            startActivity(aboutIntent);
        } else if (id == R.id.back) {
            finish();
            MyApplication.pageCount = 0;
        } else if (id == R.id.tabAttention) {
            // The tab is disabled so repeat taps cannot start a second request or login. The
            // login-cancel path in onActivityResult enables it again.
            attentionTab.setEnabled(false);

            // A request is sent when either a member id is known or the application holds a user
            // token. Otherwise the user is sent to log in first.
            if ((this.member != null && this.member.getMemberId() != null && !this.member
                    .getMemberId().equals(""))
                    || (app.getUserToken() != null && !app.getUserToken().equals(""))) {

                StringBuffer param = new StringBuffer();
                // When member is null, which can happen if only the token check passed, the stored
                // member id is used instead.
                param.append(member == null ? MiscUtil.getMemberId(this) : member.getMemberId())
                        .append("#!#").append(merchantId);
                List<String[]> params = new ArrayList<String[]>();
                params.add(new String[]{"params", param.toString()});
                params.add(new String[]{"sessionCode", MiscUtil.getSessionCode(this)});

                if (attended) {
                    com.a.a.f.a(this, "商家主页-取消关注");
                    new ServiceRequestTask(this, "MerchentService", "removeAttentionByMerchentId",
                            params, new SjlmTabOffHandler(this, this)).start();
                } else {
                    com.a.a.f.a(this, "商家主页-关注");
                    new ServiceRequestTask(this, "MerchentService", "addAttentionByMerchentId",
                            params, new SjlmTabOnHandler(this, this)).start();
                }
            } else {
                // 先获取登录账号
                startActivityForResult(new Intent(this, LoginActivity.class),
                        1);
            }
        }
    }

    /**
     * Binds the views and click listeners, reads the GriviewItem and mType extras, and registers
     * the activity in ActivityStack.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sjlm_main_tab_activity);
        fragmentManager = getSupportFragmentManager();
        app = (MyApplication) getApplicationContext();

        homeTab = (RelativeLayout) findViewById(R.id.tabInfo);
        seckillTab = (RelativeLayout) findViewById(R.id.tabSeckill);
        myselfTab = (RelativeLayout) findViewById(R.id.tabMerchant);
        infoIcon = (ImageView) findViewById(R.id.tabInfoIcon);
        seckillIcon = (ImageView) findViewById(R.id.tabSeckillIcon);
        myselfIcon = (ImageView) findViewById(R.id.tabMerchantIcon);
        merchantIcon = (ImageView) findViewById(R.id.tabMemberIcon);
        unreadInfoDot = (ImageView) findViewById(R.id.unreadInfoDot);
        unreadSeckillDot = (ImageView) findViewById(R.id.unreadSeckillDot);

        attentionTab = (RelativeLayout) findViewById(R.id.tabAttention);
        attentionIcon = (ImageView) findViewById(R.id.attentionIcon);
        attentionText = (TextView) findViewById(R.id.attentionText);
        companyNameView = (TextView) findViewById(R.id.companyName);

        AppHelper.setSingleLineEllipsis(companyNameView);

        backButton = (ImageView) findViewById(R.id.back);
        microShopTab = (RelativeLayout) findViewById(R.id.tabMicroShop);
        microShopIcon = (ImageView) findViewById(R.id.tabMicroShopIcon);
        bottomBar = (RelativeLayout) findViewById(R.id.bottombar);
        tabBar = (LinearLayout) findViewById(R.id.tab);

        homeTab.setOnClickListener(this);
        microShopTab.setOnClickListener(this);
        seckillTab.setOnClickListener(this);
        myselfTab.setOnClickListener(this);
        attentionTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        merchantIcon.setOnClickListener(this);
        companyNameView.setOnClickListener(this);

        Intent intent = getIntent();
        merchant = intent.getParcelableExtra("GriviewItem");
        // mType defaults to 0 when the Intent has no such extra.
        type = intent.getIntExtra("mType", 0);

        // A blank GriviewItem is created, and the merchant is requested with the body "unid#!#".
        // The views stay unfilled until MainTabCallback calls refreshMerchant.
        if (merchant == null) {
            moduleTreeTagUnid = intent.getStringExtra("moduletreeTagUnid");

            StringBuffer param = new StringBuffer();

            param.append(moduleTreeTagUnid).append("#!#");
            merchant = new GriviewItem();
            new SingleServiceThread<GriviewItem>(this, "MerchentService", "getMerchant",
                    param.toString(), new MainTabCallback(this, this), GriviewItem.class, merchant,
                    false).start();
        } else {
            refreshMerchant();
        }

        // Add this activity to task stack
        ActivityStack.getInstance().addActivity(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity rather than popping fragments, and is consumed. Other keys
        // keep their default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When pageCount is 0, onClick(homeTab) runs the full info-tab path, which also deletes the
     * info push rows. After that, the badges are recounted and showTab selects the stored tab. For
     * 0, showTab therefore runs twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        // re-select the info tab when it is the current one, then show the last tab
        if (MyApplication.pageCount == 0) {
            onClick(homeTab);
        }

        refreshPushBadges(this);
        showTab(MyApplication.pageCount);
    }

}
