/*
 * Builds a share link to the intro list page on the app's configured server and opens the share
 * dialog with it when the attached view is clicked. It keeps the activity only to read strings and
 * the application context.
 */
package com.ixvetor.jszx.activity.myself;

import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.util.AppHelper;

final class AboutJinSanClickListener implements View.OnClickListener {

    final MyselfAboutJinSanActivity activity;

    AboutJinSanClickListener(MyselfAboutJinSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String shareTitle = activity.getString(R.string.share_intro);
        String shareContent = activity.getString(R.string.share_content);
        MyApplication app = (MyApplication) activity.getApplicationContext();
        String host = app.getAppHost();
        String projectName = app.getProjectName();
        StringBuilder builder = new StringBuilder();
        builder.append("http://").append(host).append("/").append(projectName).append("/")
            .append("kamsunintrolist_listView.do?flag=2&isWei=1");
        String shareUrl = builder.toString();
        AppHelper.showShareDialog(activity, false, null, shareTitle, shareContent, shareUrl);
    }
}
