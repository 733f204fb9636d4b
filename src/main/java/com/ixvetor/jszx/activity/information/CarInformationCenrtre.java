/*
 * Activity that only runs the base activity's creation, with no layout or behaviour of its own.
 */
package com.ixvetor.jszx.activity.information;

import android.os.Bundle;

import com.ixvetor.jszx.activity.comm.BaseActivity;

public class CarInformationCenrtre extends BaseActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
