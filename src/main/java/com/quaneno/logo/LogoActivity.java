/*
 * Splash activity that fills the screen with a logo image. After 2000 ms it starts the activity
 * whose class name is the qudao_class_name string resource, then finishes itself.
 */
package com.quaneno.logo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.agent.m4399.lib.R;

public class LogoActivity extends Activity {
	private Handler mHandler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView logo = new ImageView(this);
		logo.setBackgroundResource(R.drawable.qudao_logo);
		setContentView(logo);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setClassName(LogoActivity.this, getString(R.string.qudao_class_name));
				startActivity(intent);
				finish();
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() {
		// Clears the pending launch, so leaving during the 2000 ms delay does not start the next
		// activity.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
