/*
 * Shows a course's comment list with paging, the user's own score and the average, and lets a user
 * who has studied the course submit a star grade with text from a bottom dialog. The CourseDetail
 * passed to newInstance is read in onCreateView and drives which views show and which course id
 * requests use. A ListController owns paging and calls back here to load pages, bind rows and show
 * or hide the empty view. Submitting depends on the dialog binding created by showDialog, and a
 * successful submit posts a course refresh event on the RxBus.
 */
package com.pritera.store.college.ui;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseFragment;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.DialogCourseEvaluateBinding;
import com.pritera.store.college.databinding.FragmentCourseEvaluateBinding;
import com.pritera.store.college.databinding.ItemCourseEvaluateBinding;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.pritera.store.college.model.Comment;
import com.pritera.store.college.model.CourseDetail;
import com.pritera.store.college.model.Event;
import com.pritera.store.college.net.CourseApi;
import com.pritera.store.college.ui.view.SelectCommentStarView;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements Refreshable so the list controller can toggle the empty view through showEmpty and
 * hideEmpty.
 */
public class CourseEvaluateFragment extends BaseFragment implements Refreshable {


    private FragmentCourseEvaluateBinding binding;
    private ListController refreshHelper;
    private Context mContext;
    /**
     * Source of the course id, the study and comment flags, and the scores shown in the header.
     */
    private CourseDetail courseDetail;
    /**
     * Replaced each time the dialog opens; submitComment reads the grade and text from whichever
     * binding was created last.
     */
    private DialogCourseEvaluateBinding dialogBinding;

    /**
     * The key "courseDetail" must match the one onCreateView reads back.
     */
    public static CourseEvaluateFragment newInstance(CourseDetail courseDetail) {
        CourseEvaluateFragment fragment = new CourseEvaluateFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseDetail", courseDetail);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for requests, toasts, the dialog and the window service lookup.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before the list controller starts, because loadComments needs courseDetail.id and
        // initView reads the flags.
        courseDetail = (CourseDetail) getArguments().getSerializable("courseDetail");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_evaluate, container, false);
        // Page loading goes through emptyListener into loadComments, and rows are bound by
        // loadListener.
        refreshHelper = ListController.create(emptyListener(), loadListener())
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .build();
        refreshHelper.start();

        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Only 0 and 1 are handled; any other value leaves the comment layout's visibility as
        // inflated.
        switch (courseDetail.isStudy) {
            case 0:
                binding.commentLayout.setVisibility(View.GONE);
                break;
            case 1:
                binding.commentLayout.setVisibility(View.VISIBLE);
                break;
        }

        // A value of 0 means no comment yet, so the score view stays clickable to open the dialog;
        // 1 shows the stored myScore and disables the view so it no longer fires the click.
        switch (courseDetail.isComment) {
            case 0:
                binding.toCommentView.setVisibility(View.VISIBLE);
                binding.myScoreView.setEnabled(true);
                break;
            case 1:
                binding.toCommentView.setVisibility(View.GONE);
                binding.myScoreView.setWidthPercent(courseDetail.myScore);
                binding.myScoreView.setEnabled(false);
                break;
        }
        binding.commentNumView.setText("(" + courseDetail.commentNum + "人评价)");
        binding.avgScoreView.setText("评分:" + courseDetail.avgScore);

        binding.myScoreView.setOnClickListener(this::onEvaluateClick);
    }

    private void onEvaluateClick(View view) {
        showDialog();
    }

    private OnLoadListener loadListener() {
        return new OnLoadListener<Comment>() {

            @Override
            public void bind(Comment item, ViewDataBinding binding, int position) {
                if (item == null) {
                    return;
                }
                ItemCourseEvaluateBinding itemBinding = (ItemCourseEvaluateBinding) binding;
                itemBinding.setComment(item);
                ImageLoader2.display(itemBinding.shopIconView, item.shopIcon);

                // createDt is treated as epoch milliseconds and shown as a dotted date in the
                // device's default time zone, for example 2024.03.05.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd"); //设置时间格式
                String createTime = simpleDateFormat.format(new Date(item.createDt));
                itemBinding.createTimeView.setText(createTime);

                itemBinding.courseScoreView.setWidthPercent(item.courseScore);
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_course_evaluate, parent, false);
            }

        };
    }

    private OnEmptyListener emptyListener() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                loadComments();
            }
        };
    }

    /**
     * Requests the page number and page size the list controller currently holds for this course,
     * so the controller decides whether this is a first page or a further one.
     */
    public void loadComments() {
        disposables.add(CollegeRequestHelper.getInstance(mContext).request(
                CourseApi.getApi().getCourseCommentList(refreshHelper.getPage(), refreshHelper.getPageSize(), courseDetail.id),
                new ResponseSubscriber<Response<Page<Comment>>>() {
                    @Override
                    public void onSuccess(Response<Page<Comment>> response) {
                        onRequestEnd(response);
                    }

                    @Override
                    public void onNext(Response<Page<Comment>> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Loading is finished on failure too, so the refresh indicator does not
                        // stay spinning.
                        refreshHelper.finishLoading();
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(Response<Page<Comment>> response) {
                        // Loading is finished before the data check, so a failed or empty response
                        // still ends the load but adds no rows.
                        refreshHelper.finishLoading();
                        if (response.success && response.result != null && response.result.data != null) {
                            refreshHelper.addData(response.result.data);
                        }
                    }

                    public void onRequestEnd(Response<Page<Comment>> response) {

                    }

                }));
    }

    /**
     * Must only run after showDialog, since it reads the selected grade and the typed text from
     * dialogBinding.
     */
    public void submitComment() {
        disposables.add(CollegeRequestHelper.getInstance(mContext).request(
                CourseApi.getApi().reqAddComment(courseDetail.id, dialogBinding.starSelectView.getOrderGrade(), dialogBinding.commentEdit.getText().toString()),
                new EmptyResponseSubscriber<Response>() {

                    @Override
                    public void onNext(Response o) {
                        onSubmitted(o);
                    }

                    public void onSubmitted(Response o) {
                        // A response that arrives but reports no success shows the same failure
                        // toast as a network error.
                        if (!o.success) {
                            Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(mContext, "评论成功！", Toast.LENGTH_SHORT).show();
                        // Other listeners on the bus learn the course changed; the 2 is passed
                        // through as the event's argument.
                        RxBus.getDefault().post(new Event.EventRefreshCourse(2));
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void showEmpty() {
        binding.emptyView.showEmpty("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void hideEmpty() {
        binding.emptyView.hide();
    }


    private void showDialog() {
        dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_course_evaluate, null, false);
        Dialog mBottomSheetDialog = new Dialog(mContext, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(dialogBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        // Display height in pixels, used to make the dialog two thirds of the screen tall.
        int height = ((WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE)).getDefaultDisplay().getHeight();

        // Integer division comes first, so 1920 gives 640 times 2, which is 1280, and 1000 gives
        // 333 times 2, which is 666.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (height / 3) * 2);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();


        // The submit button is enabled by the first star click, so a grade is chosen before
        // submitting.
        dialogBinding.starSelectView.setOnClickSelectListener(new SelectCommentStarView.OnStarClickListener() {
            @Override
            public void onClick(int position) {
                dialogBinding.submitButton.setEnabled(true);
                String content = null;
                // Grades 1 to 5 map to labels from very poor to very good.
                switch (dialogBinding.starSelectView.getOrderGrade()) {
                    case 1:
                        content = "非常差";
                        break;
                    case 2:
                        content = "差";
                        break;
                    case 3:
                        content = "一般";
                        break;
                    case 4:
                        content = "好";
                        break;
                    case 5:
                        content = "非常好";

                }
                dialogBinding.gradeText.setText("" + content);
            }
        });
        dialogBinding.starSelectView.setCurrentClick(0);

        // The dialog is passed along so the confirm handler can close it after starting the
        // request.
        dialogBinding.submitButton.setOnClickListener(view -> onDialogConfirmClick(mBottomSheetDialog, view));
    }

    private void onDialogConfirmClick(Dialog mBottomSheetDialog, View view) {
        // Submitting first reads the grade and text while the dialog's views still hold them; the
        // request then runs on its own after the dialog closes.
        submitComment();
        mBottomSheetDialog.dismiss();
    }
}
