/*
 * Shows a merchant's information entries in a pull-to-refresh list with a local title search.
 * onCreateView gets the merchant either from the intent or from a SingleServiceThread fetch that
 * ends in loadInformation. loadInformation creates infoHandler and starts the first page request.
 * Pull-down and pull-up rebuild the same "#!#"-joined query, and pull-up adds a cursor for the
 * next page. allInfoList holds the fetched entries and infoList holds what the adapter shows.
 * SearchTextWatcher fills infoList from allInfoList and posts its result codes to infoHandler.
 */
package com.ixvetor.sjlm.activity.merchantinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.analytics.agent.Analytics;
import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.network.SingleServiceThread;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.sjlm.adapter.InformationAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public final class MerchantInfoFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AppConstants, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Stays null until loadInformation runs. Pull-down refresh and SearchTextWatcher both check it
	 * and do nothing before then.
	 */
	ListRefreshHandler infoHandler;
    /**
     * This list is passed to every ServiceListThread request and is the source that the search
     * filters. infoList is the adapter-backed subset on screen.
     */
    List<Information> allInfoList;
    private ListView listView;
    private Member member;
    private MyApplication app;
    private GriviewItem merchantItem;
    private RelativeLayout searchLayout;
    private String merchantId;
    private String moduleTagUnid;
    private View rootView;
    List<Information> infoList;
    InformationAdapter adapter;
    ProgressBar progressBar;
    EditText searchEdit;
    TextWatcher searchWatcher;
    private android.view.View.OnClickListener clearListener;
    ImageView clearButton;
    PullToRefreshListView pullListView;

    public MerchantInfoFragment() {
        infoList = new ArrayList<Information>();
        allInfoList = new ArrayList<Information>();
        merchantId = "";
        searchWatcher = new SearchTextWatcher(this);
        clearListener = new ClearClickListener(this);
    }

    /**
     * Must run only after merchantItem is set, either from the intent or by the merchant fetch. It
     * binds a new adapter over infoList and then requests the first page.
     */
    final void loadInformation() {
        merchantId = merchantItem.getMerchantId();
        adapter = new InformationAdapter(getActivity(), infoList);
        listView.setAdapter(adapter);
        StringBuffer buffer = new StringBuffer();
        app = ((MyApplication)getActivity().getApplicationContext());
        member = app.getMember();
        // With no logged-in member, an empty id is sent. Without it, getMemberId would fail on
        // null.
        if (member == null) {
            member = new Member();
            member.setMemberId("");
        }
        // An empty type id is used here because StringBuffer.append(null) would write the text
        // "null" into the query.
        if (merchantItem.getMerchantTypeId() == null) {
            merchantItem.setMerchantTypeId("");
        }
        // The query has three "#!#"-terminated fields, for example "#!#M1#!#U7#!#" for type "",
        // merchant "M1" and member "U7". Unlike pull-up, it sends no cursor.
        buffer.append(merchantItem.getMerchantTypeId()).append("#!#").append(merchantId).append("#!#").append(member.getMemberId()).append("#!#");

        // The handler is kept so that pull-down refresh and the search can post to it later.
        infoHandler = new ListRefreshHandler(this, getActivity(), pullListView, adapter);
        new ServiceListThread(getActivity(), "InformationcentreService", "queryListInformation", buffer.toString(), infoHandler, com.ixvetor.jszx.model.Information.class, allInfoList).start();
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(0x7f0300c2, null);
        pullListView = (PullToRefreshListView)rootView.findViewById(0x7f0601f3);
        // BOTH enables pull-down (reload) and pull-up (next page) on the list.
        pullListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        listView = (ListView)pullListView.getRefreshableView();
        searchLayout = (RelativeLayout)rootView.findViewById(0x7f0600a2);
        searchEdit = (EditText)rootView.findViewById(0x7f0601f0);
        clearButton = (ImageView)rootView.findViewById(0x7f0601f1);
        progressBar = (ProgressBar)rootView.findViewById(0x7f0601f2);
        pullListView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        clearButton.setOnClickListener(clearListener);
        searchEdit.addTextChangedListener(searchWatcher);
        pullListView.setOnScrollListener(this);
        searchEdit.setOnClickListener(new SearchClickListener(this));
        Intent intent = getActivity().getIntent();
        merchantItem = (GriviewItem)intent.getParcelableExtra("GriviewItem");
        if (merchantItem == null) {
            // No merchant passed in: fetch it first, then load its information list
            moduleTagUnid = intent.getStringExtra("moduletreeTagUnid");
            StringBuffer buffer = new StringBuffer();
            // The fetch query is the tag id followed by "#!#". The empty GriviewItem is handed to
            // the thread to fill, and InfoLoadHandler calls loadInformation on success.
            buffer.append(moduleTagUnid).append("#!#");
            merchantItem = new GriviewItem();
            (new SingleServiceThread(getActivity(), "MerchentService", "getMerchant", buffer.toString(), new InfoLoadHandler(this, getActivity()), com.ixvetor.jszx.model.GriviewItem.class, merchantItem, false)).start();
        } else {
            loadInformation();
        }
        return rootView;
    }

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Analytics.onEvent(getActivity(), "\u5546\u5BB6\u8D44\u8BAF-\u67E5\u770B\u5546\u5BB6\u8D44\u8BAF\u8BE6\u60C5");
        Intent intent = new Intent(getActivity(), InformationActivity.class);
        // The list position is shifted by one, so row 1 opens infoList.get(0). It indexes the
        // filtered list, which is the one shown.
        intent.putExtra("Information", infoList.get(position - 1));
        intent.putExtra("GriviewItem", merchantItem);
        intent.putExtra("isCompany", true);
        getActivity().startActivity(intent);
    }

    
	@Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Before the first load there is no query to repeat, so the refresh indicator is closed at
        // once.
        if (infoHandler == null) {
            refreshView.onRefreshComplete();
            return;
        }
        StringBuffer buffer = new StringBuffer();
        if (merchantItem.getMerchantTypeId() == null) {
            merchantItem.setMerchantTypeId("");
        }
        // The member id comes from MiscUtil here, not from the application's member as in
        // loadInformation. No cursor is added, so the first page is fetched again.
        buffer.append(merchantItem.getMerchantTypeId()).append("#!#").append(merchantId).append("#!#").append(MiscUtil.getMemberId(getActivity())).append("#!#");
        (new ServiceListThread(getActivity(), "InformationcentreService", "queryListInformation", buffer.toString(), infoHandler, com.ixvetor.jszx.model.Information.class, allInfoList)).start();
        pullListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
    }

	@Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        StringBuffer buffer = new StringBuffer();
        if (merchantItem.getMerchantTypeId() == null) {
            merchantItem.setMerchantTypeId("");
        }
        // With an empty list the cursor is sent empty; otherwise the id of the last fetched item
        // marks where the next page starts. allInfoList holds the last fetched page unfiltered, so
        // a search does not move the cursor; after an empty page the last shown item is used.
        String lastInfoCentreId = "";
        if (allInfoList.size() > 0) {
            lastInfoCentreId = ((Information)allInfoList.get(allInfoList.size() - 1)).getInfoCentreId();
        } else if (infoList.size() > 0) {
            lastInfoCentreId = ((Information)infoList.get(infoList.size() - 1)).getInfoCentreId();
        }
        // For example, type "T", merchant "M1", member "U7" and last id "42" produce
        // "T#!#M1#!#U7#!#42".
        buffer.append(merchantItem.getMerchantTypeId()).append("#!#").append(merchantId).append("#!#").append(MiscUtil.getMemberId(getActivity())).append("#!#").append(lastInfoCentreId);
        (new ServiceListThread(getActivity(), "InformationcentreService", "queryListInformation", buffer.toString(), new ListLoadHandler(this, getActivity(), pullListView, adapter), com.ixvetor.jszx.model.Information.class, allInfoList)).start();
    }

	@Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Any change of scroll state hides the keyboard opened by the search field.
     */
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        AppHelper.hideKeyboard(getActivity(), searchEdit);
    }

}
