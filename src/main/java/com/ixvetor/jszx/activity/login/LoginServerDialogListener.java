/*
 * Applies the server choice made in the login fragment's dialog to the application object. The
 * index of the clicked item selects a host and a project name on MyApplication. Index 0 reads both
 * values from the properties loaded by MiscUtil and uses defaults when a key is absent.
 */
package com.ixvetor.jszx.activity.login;

import android.content.DialogInterface;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.util.MiscUtil;

import java.util.Properties;

final class LoginServerDialogListener implements DialogInterface.OnClickListener {
    LoginServerDialogListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, before any setting changes.
        dialog.dismiss();

        MyApplication myApplication = (MyApplication) fragment.getActivity().getApplicationContext();
        // Set on every click, including indexes that match no branch below.
        MyApplication.downloadProgress = which;

        // Index 4 has its own if and matches none of the else-if branches below, so the values set
        // here stay.
        if (which == 4) {
            myApplication.setAppHost("www.service.example");
            myApplication.setProjectName("");
        }

        if (which == 3) {
            myApplication.setAppHost("www.service.example:8080");
            myApplication.setProjectName("");
        } else if (which == 2) {
            myApplication.setAppHost("192.168.0.180:8082");
            myApplication.setProjectName("memberservice");
        } else if (which == 1) {
            myApplication.setAppHost("192.168.0.188:8082");
            myApplication.setProjectName("memberservice");
        } else if (which == 0) {
            // A missing appHost gives an empty host, and a missing projectName gives the named
            // default.
            Properties properties = MiscUtil.loadProperties(fragment.getActivity());
            myApplication.setAppHost(properties.getProperty("appHost", ""));
            myApplication.setProjectName(properties.getProperty("projectName", "kb_commonservice_project"));
        }
    }

    final LoginFragment fragment;
}
