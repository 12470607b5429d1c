/*
 * Builds a title-less dialog whose content is made entirely in code: a large spinning progress bar
 * with a white "Loading Ads..." label under it. The constructor removes the title bar first. It
 * then calls initViewDialog, which lays both views out in a RelativeLayout and installs that
 * layout as the dialog's content.
 */
package com.zentalix.iceblock.servivalcrafting2020;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogLoading extends Dialog {

	Context context;
	private ProgressBar progress;
	private TextView txtLoad;
	private RelativeLayout rootView;

	public DialogLoading(Context context) {
		super(context, android.R.style.Theme_Dialog);
		this.context = context;
		// requestFeature has to run before setContentView, so it comes before initViewDialog
		// builds and sets the content.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		initViewDialog(context);

	}

	/**
	 * Converts density-independent pixels to physical pixels for the current screen and rounds to
	 * the nearest int, e.g. 40dp at density 2.0 gives 80px.
	 */
	private int dptopx(int dp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
	}

	private void initViewDialog(Context context) {
		try {
			ViewGroup.LayoutParams paramsroot;
			RelativeLayout.LayoutParams paramprogress;
			RelativeLayout.LayoutParams paramstxtLoad;
			rootView = new RelativeLayout(context);
			paramsroot = new ViewGroup.LayoutParams(dptopx(40), dptopx(40));
			rootView.setLayoutParams(paramsroot);
			progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
			paramprogress = new RelativeLayout.LayoutParams(dptopx(41), dptopx(41));
			paramprogress.addRule(RelativeLayout.CENTER_HORIZONTAL);
			progress.setLayoutParams(paramprogress);
			// The label's BELOW rule points at id 11, so this id and that rule must change
			// together.
			progress.setId(11);
			rootView.addView(progress);

			txtLoad = new TextView(context);
			paramstxtLoad = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramstxtLoad.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			paramstxtLoad.addRule(RelativeLayout.BELOW, 11);
			paramstxtLoad.setMargins(0, dptopx(5), 0, 0);
			txtLoad.setLayoutParams(paramstxtLoad);
			txtLoad.setText("Loading Ads...");
			txtLoad.setTextColor(Color.parseColor("#FFFFFF"));
			txtLoad.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			rootView.addView(txtLoad);


			this.setContentView(rootView);
		} catch (Exception e) {
		}
	}
}
