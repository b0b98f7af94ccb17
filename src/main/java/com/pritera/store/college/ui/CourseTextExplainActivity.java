/*
 * Shows the text body of one lesson in a WebView under a title taken from the lesson's name;
 * createIntent passes the CourseTime as a serializable extra.
 */
package com.pritera.store.college.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import com.pritera.common.ui.BaseTitleActivity;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityCourseTextExplainBinding;
import com.pritera.store.college.model.CourseTime;

public class CourseTextExplainActivity extends BaseTitleActivity {
	private ActivityCourseTextExplainBinding binding;

	public CourseTime courseTime;

	public static Intent createIntent(Context context, CourseTime courseTime){
		Intent intent=new Intent(context,CourseTextExplainActivity.class);
		intent.putExtra("courseTime",courseTime);
		return intent;
	}

	@Override
	public String getTitleText() {

		return courseTime.timeName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so courseTime is already set if the base class's setup calls
		// getTitleText or createContentView, both of which read it.
		courseTime= (CourseTime) getIntent().getSerializableExtra("courseTime");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View createContentView() {
		binding = DataBindingUtil
				.inflate(LayoutInflater.from(this), R.layout.activity_course_text_explain, null, false);
		initView();
		return binding.getRoot();
	}

	private void initView() {
		WebSettings webSettings = binding.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The style rule scales every image to the WebView's width, and mediaText is inserted as
		// raw HTML into the body.
		String htmlBody="<html>\n" +
				"<head>\n" +
				"    <style>\n" +
				"        img{\n" +
				"           width: 100%;\n" +
				"        \tmax-width: 100%;\n" +
				"        }\n" +
				"    </style>"+
				"</head>\n" +
				"<body>"+
				courseTime.mediaText+
				"</body>\n" +
				"</html>";
		binding.webView.loadDataWithBaseURL("", htmlBody, "text/html", "UTF-8", "");
	}
}
