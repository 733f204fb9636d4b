/*
 * Shows one pull-to-refresh list of information items for a single menu type and opens the detail
 * screen when an item is tapped. Loads run on ServiceListThread with loadedInfos as the target
 * list. A first-page load (on creation, on pull-down or on a flagged resume) reports to
 * InfoListHandler, which copies loadedInfos into infos, the list the adapter displays. A pull-up
 * load reports to LoadMoreMessageHandler instead. Every request string comes from
 * buildRequestParams, which needs menuType set, and onResume reloads when the global
 * MyApplication.isWifiOnly flag is raised.
 */
package com.ixvetor.jszx.activity.merchantalliance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.information.InformationActivity;
import com.ixvetor.jszx.adapter.InformationListAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.model.InfoMenuType;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public final class InfoListFragment extends Fragment
        implements AdapterView.OnItemClickListener, AppConstants, PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * menuType is also kept in the arguments, so an instance recreated by the system reads it back
     * in onCreateView.
     */
    public static InfoListFragment newInstance(InfoMenuType menuType) {
        InfoListFragment fragment = new InfoListFragment();
        fragment.menuType = menuType;
        Bundle args = new Bundle();
        args.putParcelable("menuType", menuType);
        fragment.setArguments(args);
        return fragment;
    }

    // 标题类别
    private InfoMenuType menuType;
    ProgressBar loadingBar;
    private ListView innerListView;
    PullToRefreshListView listView;
    InformationListAdapter adapter;
    TextView emptyView;

    // 资讯列表处理器
    private InfoListHandler listHandler;
    private View rootView; // Fragment 根视图

    /**
     * infos backs the adapter and is refilled from loadedInfos, the list handed to every
     * ServiceListThread started here.
     */
    List<Information> infos = new ArrayList<Information>();
    List<Information> loadedInfos = new ArrayList<Information>();

    // 最后一条资讯ID
    private String lastInfoId = "";

    /**
     * Joins the request fields with "#!#" and leaves empty fields in place, so each of types 1 to
     * 4 yields eight fields ending in MyApplication.versionName; only the position of the tag id
     * differs. Example for type "2" with tag T, member M, last id L and versionName V:
     * "#!##!#M#!#L#!##!#T#!##!#V". Any other type value returns an empty string.
     */
    private String buildRequestParams(String lastId) {
        StringBuffer sb = new StringBuffer();
        if (menuType.getModuletreeTypeValue().equals("1")) {
            sb.append("#!#").append(menuType.getModuletreeTagUnid()).append("#!#")
                    .append(MiscUtil.getMemberId(getActivity())).append("#!#").append(lastId).append("#!##!##!##!#")
                    .append(MyApplication.versionName);
        } else if (menuType.getModuletreeTypeValue().equals("2")) {
            sb.append("#!##!#").append(MiscUtil.getMemberId(getActivity())).append("#!#").append(lastId)
                    .append("#!##!#").append(menuType.getModuletreeTagUnid()).append("#!##!#")
                    .append(MyApplication.versionName);
        } else if (menuType.getModuletreeTypeValue().equals("3")) {
            sb.append("#!##!#").append(MiscUtil.getMemberId(getActivity())).append("#!#").append(lastId)
                    .append("#!##!##!##!#").append(MyApplication.versionName);
        } else if (menuType.getModuletreeTypeValue().equals("4")) {
            sb.append("#!##!#").append(MiscUtil.getMemberId(getActivity())).append("#!#").append(lastId)
                    .append("#!##!##!#").append(menuType.getModuletreeTagUnid()).append("#!#")
                    .append(MyApplication.versionName);
        }

        return sb.toString();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            menuType = getArguments().getParcelable("menuType");
        }
        rootView = inflater.inflate(R.layout.ixvetor_fragment_list_pull_to_refresh_with_loading, null);

        listHandler = new InfoListHandler(this, getActivity(), listView, adapter);

        loadingBar = (ProgressBar) rootView.findViewById(R.id.loading);
        emptyView = (TextView) rootView.findViewById(R.id.activity_tipList);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);

        // 设置上拉、下拉刷新权限
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        innerListView = listView.getRefreshableView();
        // 适配数据
        adapter = new InformationListAdapter(getActivity(), infos);
        // Without a menu type nothing is requested and the list stays empty; the first page is
        // requested with an empty last id.
        if (menuType != null) {
            new ServiceListThread<Information>(getActivity(), menuType.getModuletreeURL(),
                    menuType.getModuletreeMethod(), buildRequestParams(""), listHandler, Information.class, loadedInfos)
                            .start();
            // This load already uses the current city, so a pending reload would only run beside it into the same list.
            MyApplication.isWifiOnly = false;
        }
        // 为列表绑定数据适配器
        innerListView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), InformationActivity.class);
        // position is reduced by one before indexing infos, so the first data row is treated as
        // position 1; the item is flagged as a company when its merchant id is non-empty.
        Information info = infos.get(position - 1);
        intent.putExtra("Information", info);
        intent.putExtra("isCompany", !infos.get(position - 1).getMerchantId().equals(""));
        startActivity(intent);
    }

    // 下拉刷新
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down always restarts from the first page, so the handler's replace-all path
        // refreshes the whole list.
        new ServiceListThread<Information>(getActivity(), menuType.getModuletreeURL(), menuType.getModuletreeMethod(),
                buildRequestParams(""), listHandler, Information.class, loadedInfos).start();

    }

    // 上拉加载
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The last shown item's id marks where the next page starts; with an empty list the
        // previous lastInfoId (initially empty) is reused.
        if (infos.size() > 0) {
            lastInfoId = infos.get(infos.size() - 1).getInfoCentreId();
        }
        // Reports to a fresh LoadMoreMessageHandler instead of listHandler, whose success path
        // would replace infos with loadedInfos.
        new ServiceListThread<Information>(getActivity(), menuType.getModuletreeURL(), menuType.getModuletreeMethod(),
                buildRequestParams(lastInfoId),
                new LoadMoreMessageHandler(this, getActivity(), listView, adapter), Information.class, loadedInfos)
                        .start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 标记需要刷新时重新加载列表
        if (MyApplication.isWifiOnly && menuType != null) {
            MyApplication.isWifiOnly = false;
            loadingBar.setVisibility(View.VISIBLE);
            new ServiceListThread<Information>(getActivity(), menuType.getModuletreeURL(),
                    menuType.getModuletreeMethod(), buildRequestParams(""), listHandler, Information.class,
                    loadedInfos).start();
        }
    }
}
