/*
 * Shows a course's introduction page. The CourseDetail arrives serialized in the arguments, is
 * bound to the layout, and its courseDesc HTML is shown in a WebView inside a small page whose CSS
 * fits images to the view width. Its download button opens the download screen for the course.
 */
package com.pritera.store.college.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.ui.BaseFragment;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.CourseIntroduceBinding;
import com.pritera.store.college.model.CourseDetail;

public class CourseIntroduceFragment extends BaseFragment {
    private CourseIntroduceBinding binding;
    /**
     * Read back from the arguments in onCreateView, before initView uses it.
     */
    private CourseDetail courseDetail;
    private Context mContext;

    public static CourseIntroduceFragment newInstance(CourseDetail courseDetail) {
        CourseIntroduceFragment fragment = new CourseIntroduceFragment();
        Bundle args = new Bundle();
        // Stored as Serializable so the detail travels in the arguments and returns when the
        // fragment is recreated.
        args.putSerializable("courseDetail", courseDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_introduce, container, false);
        courseDetail = (CourseDetail) getArguments().getSerializable("courseDetail");
        binding.setCourseDetail(courseDetail);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.downloadButton.setOnClickListener(this::onDownloadClick);

        // JavaScript is enabled so scripts inside courseDesc can run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // courseDesc is inserted as-is into the body. The img rule makes images fill the view
        // width and never exceed it.
        binding.webView.loadDataWithBaseURL("", "<html>\n<head>\n" +
                "    <style>\n" +
                "        img{\n" +
                "           width: 100%;\n" +
                "        \tmax-width: 100%;\n" +
                "        }\n" +
                "    </style>" +
                "</head>\n" +
                "<body>" +
                courseDetail.courseDesc +
                "</body>\n" +
                "</html>", "text/html", "UTF-8", "");
    }

    private void onDownloadClick(View v) {
        // Passes null lessons and 0, whereas the parent fragment passes the lessons the user
        // checked.
        Intent intent = CourseDownloadActivity.newIntent(mContext, courseDetail, null, 0);
        startActivity(intent);
    }

}
