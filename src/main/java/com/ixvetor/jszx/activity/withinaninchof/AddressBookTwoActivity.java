/*
 * Shows the phone's contacts as a letter-indexed, searchable list for choosing a player.
 * loadContacts reads each named contact and joins its phone numbers. buildSortList turns contacts
 * into LetterSortTool items keyed by the first pinyin letter. filterContacts narrows allContacts
 * by the search text, sorts the result with PinyinComparator and hands it to contactAdapter.
 * Loading runs in LoadContactsTask, started from onCreate, and the side bar, list click and search
 * box each get their own listener.
 */
package com.ixvetor.jszx.activity.withinaninchof;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.activity.comm.BaseActivity;
import com.ixvetor.jszx.activity.withinaninchof.letterSort.ClearEditText;
import com.ixvetor.jszx.activity.withinaninchof.letterSort.ContactAdapter;
import com.ixvetor.jszx.activity.withinaninchof.letterSort.LetterSortTool;
import com.ixvetor.jszx.activity.withinaninchof.letterSort.PinyinComparator;
import com.ixvetor.jszx.activity.withinaninchof.letterSort.PinyinUtil;
import com.ixvetor.jszx.activity.withinaninchof.letterSort.SideBar;
import com.ixvetor.jszx.model.ContactInfo;
import com.ixvetor.jszx.util.AppHelper;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressBookTwoActivity extends BaseActivity {
	ListView contactList;
	private SideBar sideBar;
	private TextView letterHint;
	ContactAdapter contactAdapter;
	private ClearEditText searchEdit;
	PinyinUtil pinyinUtil;
	List<LetterSortTool> allContacts = new ArrayList<LetterSortTool>();
	PinyinComparator pinyinComparator;
	List<ContactInfo> contactInfos = new ArrayList<ContactInfo>();
	LoadingDialog loadingDialog;
	boolean selectionChanged = false;
	
	// 把联系人转换成带首字母的排序项
	List<LetterSortTool> buildSortList(List<ContactInfo> contacts) {
		List<LetterSortTool> sortList = new ArrayList<LetterSortTool>();
		for (int i = 0; i < contacts.size(); i++) {
			ContactInfo info = contacts.get(i);
			LetterSortTool item = new LetterSortTool();
			item.name = info.getName();
			item.number = info.getNumber();
			// toPinyin must return at least one character for substring(0, 1) to succeed.
			String firstLetter = pinyinUtil.toPinyin(info.getName()).substring(0, 1).toUpperCase();
			// A name whose pinyin starts with "zhang" gets "Z". A name starting with a digit or
			// another non-letter goes under "#".
			if (firstLetter.matches("[A-Z]")) {
				item.sortLetters = firstLetter.toUpperCase();
			} else {
				item.sortLetters = "#";
			}
			sortList.add(item);
		}
		return sortList;
	}
	
	// 按名字或拼音前缀过滤并排序
	void filterContacts(String filterStr) {
		List<LetterSortTool> filterList = new ArrayList<LetterSortTool>();
		// The match is case-sensitive: a name qualifies if it contains filterStr anywhere or if
		// its pinyin starts with it.
		if (!TextUtils.isEmpty(filterStr)) {
			filterList.clear();
			for (LetterSortTool item : allContacts) {
				String name = item.name;
				if (name.indexOf(filterStr) != -1 || pinyinUtil.toPinyin(name).startsWith(filterStr)) {
					filterList.add(item);
				}
			}
		} else {
			// With empty text the full list itself, not a copy, is sorted and passed to the
			// adapter.
			filterList = allContacts;
		}
		Collections.sort(filterList, pinyinComparator);
		contactAdapter.updateList(filterList);
	}
	
	// 读取手机通讯录，多个号码用逗号分隔
	void loadContacts() {
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		while (cursor.moveToNext()) {
			ContactInfo info = new ContactInfo();
			String name = cursor.getString(cursor.getColumnIndex("display_name"));
			if (TextUtils.isEmpty(name)) {
				continue;
			}
			// One-character names are doubled, e.g. "A" becomes "AA", before being stored and
			// converted to pinyin.
			if (name.length() < 2) {
				name = name + name;
			}
			info.setName(name);
			String contactId = cursor.getString(cursor.getColumnIndex("_id"));
			// Phone rows are looked up per contact by its _id, so each contact costs one extra
			// query.
			Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					"contact_id = " + contactId, null, null);
			StringBuffer numbers = new StringBuffer();
			while (phoneCursor.moveToNext()) {
				String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
				// A comma goes in only after the first number, so rows "123" and "456" give
				// "123,456". A contact with no phone rows gets an empty number string.
				if (!MiscUtil.isEmpty(numbers.toString())) {
					numbers.append(",");
				}
				numbers.append(number);
			}
			phoneCursor.close();
			info.setNumber(numbers.toString());
			info.setSpinyin(AppHelper.toPinyin(name));
			contactInfos.add(info);
		}
		cursor.close();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_addressbook);
		setTitle2(getString(R.string.title_addressbook));
		
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.setHint(getResources().getString(R.string.loading));
		
		// 实例化汉字转拼音类
		pinyinUtil = PinyinUtil.getInstance();
		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) findViewById(R.id.sidebar);
		letterHint = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(letterHint);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new LetterSelectListener(this));
		contactList = (ListView) findViewById(R.id.lv_contact);
		contactList.setOnItemClickListener(new ContactClickListener(this));
		// The adapter is bound to allContacts before the loading task runs, so it starts from
		// whatever that list holds at this point.
		contactAdapter = new ContactAdapter(this, allContacts);
		new LoadContactsTask(this, this).execute();
		contactList.setAdapter(contactAdapter);
		
		// 根据输入框输入值的改变来过滤搜索
		searchEdit = (ClearEditText) findViewById(R.id.filter_edit);
		searchEdit.addTextChangedListener(new SearchTextWatcher2(this));
	}
	
	@Override
	protected void onDestroy() {
		// Clears the shared letterSortTool, which AddPlaysersActivity.onActivityResult reads, but
		// only when selectionChanged has been set to true.
		if(selectionChanged == true){
			MyApplication.letterSortTool = null;
		}
		super.onDestroy();
	}
}
