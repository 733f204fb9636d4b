/*
 * Base activity that calls f.a with itself after every pause and f.b after every resume, so
 * subclasses get both calls by inheritance.
 */
package com.ixvetor.jszx.activity.comm;

import android.app.Activity;

import com.a.a.f;

public class BaseNoTitleActivity extends Activity {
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
