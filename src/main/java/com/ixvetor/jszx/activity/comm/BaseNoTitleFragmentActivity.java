/*
 * Fragment-capable counterpart of BaseNoTitleActivity. It removes the window title in onCreate and
 * makes the same f.a and f.b calls on pause and resume.
 */
package com.ixvetor.jszx.activity.comm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.a.a.f;

public class BaseNoTitleFragmentActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses must call setContentView only after this super call, since window features
		// cannot be requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		f.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.b(this);
	}
}
