package com.ixvetor.jszx.activity.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.adapter.InfoTypeAdapter;
import com.ixvetor.jszx.common.AppConstants;
import com.ixvetor.jszx.db.DatabaseManager;
import com.ixvetor.jszx.model.InfoType;
import com.ixvetor.jszx.network.ServiceListThread;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InformationSortActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AppConstants {

	private ListView listView;

	private InformationSortHandler infoTypeHandler;

	/**
	 * Static so sjlmPushMsgReceiver can update the same list the adapter shows. The receiver then
	 * refreshes the list through the static adapter.
	 */
	static List<InfoType> sortTypes = new ArrayList<InfoType>();

	static InfoTypeAdapter adapter;

	LoadingDialog loadingDialog;

	List<InfoType> loadedTypes = new ArrayList<InfoType>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.information_list);
		setTitle2(getString(R.string.home_info));

		listView = (ListView) findViewById(R.id.listview);

	    loadingDialog = LoadingDialog.create(this);
        LoadingDialog.setHint(getResources().getString(
    			R.string.msg_loading));
		adapter = new InfoTypeAdapter(this, sortTypes);
		listView.setAdapter(adapter);
		infoTypeHandler = new InformationSortHandler(this, this, adapter);

		listView.setOnItemClickListener(this);
        loadingDialog.show();
		new ServiceListThread<InfoType>(this, "BaseInfoService",
				"getAllInformationType", (String) null, infoTypeHandler, InfoType.class,
				loadedTypes).start();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
		// Row 0 deletes every businessType 4 message for this member. Any other row deletes only
		// the messages of its own infoTypeId.
		if(pos == 0){//清空所有消息
			DatabaseManager.getInstance(this).deleteRows("tb_pushmsg", "memberId = " + quote(MiscUtil.getMemberId(this)) + " and businessType = '4'");
		}else
			DatabaseManager.getInstance(this).deleteRows("tb_pushmsg", "memberId = " + quote(MiscUtil.getMemberId(this)) + " and businessType = '4' and infoTypeId = " + quote(sortTypes.get(pos).getInfoTypeId()));
		//删除该类型下的消息数据
		Intent intent = new Intent(this,InformationMainFragmentActivity.class);
		intent.putExtra("SortId", sortTypes.get(pos).getInfoTypeId());
		
		startActivity(intent);

	}

	/**
	 * sqlEscapeString wraps the value in single quotes and doubles any quote inside, so O'Neil
	 * becomes 'O''Neil'. String.valueOf turns null into the text "null" first.
	 */
	private static String quote(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Sent on every focus change, including return from the detail screen, so the unread flags
		// are recomputed after rows are deleted.
		Intent intent = new Intent("com.ixvetor.jszx.sjlmPushMsgReceiver");
		intent.putExtra("pushType", "4");
		sendBroadcast(intent);
	}

	public static class sjlmPushMsgReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Senders must set a pushType extra. Only "4" is handled.
			if(intent.getStringExtra("pushType").equals("4")){//指定推送信息
				boolean hasNewInfo = false;
				for(InfoType infoType : InformationSortActivity.sortTypes){
					// Counts are per member and per infoTypeId. Row 0 is counted like any other
					// row.
					int msgSum = DatabaseManager.getInstance(context).countRows("select * from tb_pushmsg where memberId = ? and infoTypeId = ? and businessType = ?", new String[]{MiscUtil.getMemberId(context),infoType.getInfoTypeId(),"4"});
					if( msgSum > 0){
						infoType.setHasNewInfo(true);
						hasNewInfo = true;
					}else{
						infoType.setHasNewInfo(false);
					}
				}
				// Row 0 is flagged whenever any row has unread messages, even if its own count is
				// zero.
				if(hasNewInfo && InformationSortActivity.sortTypes.size() >0){
					InformationSortActivity.sortTypes.get(0).setHasNewInfo(true);
				}
				if(InformationSortActivity.adapter != null){
					InformationSortActivity.adapter.notifyDataSetChanged();
				}
			}
			
		}

	}
}
