/*
 * Shows a paged list of job postings whose rows expand to reveal edit and delete actions, with
 * only one row open at a time. Pages come from getjobList in loadJobs and are handed to the
 * ListController, which draws each row through onCreateBinding and onBind. The title-bar buttons
 * open the search screen and the add screen. The list reloads from scratch after a successful
 * delete or when the string "jobupdata" arrives on RxBus. The jobs field is reassigned from the
 * controller's data or the latest response and is shared by the row click handlers and the binding
 * code.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Job;
import com.pritera.socialelectronicbusiness.databinding.ItemJobBinding;
import com.pritera.socialelectronicbusiness.databinding.JobBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class JobActivity extends BaseActivity2 implements OnLoadListener<Job>, OnEmptyListener, Refreshable {

    public JobBinding binding;
    private ListController adapter;
    /**
     * Always replaced wholesale, either by adapter.getData() or by the latest page from the
     * server, and never edited in place.
     */
    private List<Job> jobs = new ArrayList<>();

    @Override
    public String getTitleText() {
        return "职位招聘";
    }

    @Override
    public View createContentView() {
        // Inflated with no parent and not attached, because the base class takes the root view
        // returned below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_job, null, false);
        adapter = ListController.with(this, this)
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .build();
        // The controller is created here and the first load is started straight away, so adapter
        // is set before the RxBus handler or any row callback uses it.
        adapter.refresh();
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addRightButtons();
        // The subscription joins the request subscriptions in disposables, so it is released along
        // with them.
        subscribeUpdateEvents();
    }

    private void subscribeUpdateEvents() {
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                // Only this exact string triggers a reload; every other String posted on the bus
                // is ignored.
                if (event.equals("jobupdata")) {
                    adapter.refresh();
                }
            }
        }));
    }

    private void addRightButtons() {
        View rightView = View.inflate(this, R.layout.job_button, null);
        ImageView ivSearch = rightView.findViewById(R.id.iv_search);
        ImageView ivAdd = rightView.findViewById(R.id.iv_add);
        titleBinding.rightLayout.addView(rightView);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is opened with the integer 2 as its second argument.
                startActivity(SearchWebActivity.createIntent(JobActivity.this,2));
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobActivity.this, AddJobActivity.class);
                // The add button sends type 1 with no job, while the edit button in each row sends
                // type 2 together with the Job itself.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        loadJobs();
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_job, parent, false);
    }

    /**
     * Kept in a field so the button listeners, which are built before the dialog exists, can
     * dismiss it; each call to showDeleteDialog replaces it.
     */
    public AlertDialogWrapper deleteDialog;

    private void showDeleteDialog(int id){
        deleteDialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("确定删除吗？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete request is started before the dialog closes and runs on its
                        // own, so closing the dialog does not cancel it.
                        deleteJob(id);
                        deleteDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                }).create();
        deleteDialog.show();
    }

    @Override
    public void onBind(final Job item, ViewDataBinding d, final int position) {

        final ItemJobBinding binding = (ItemJobBinding) d;
        binding.setJob(item);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data is read again at click time because a refresh may have replaced the
                // list since this row was bound.
                jobs = adapter.getData();
                // The tapped item is toggled first, and the loop skips it by reference, so it
                // keeps its new state. Example: A is open and B is tapped; B opens, A is closed
                // and redrawn, then B is redrawn. Tapping B again closes it and changes nothing
                // else.
                item.isOpen = !item.isOpen;
                // Collapse every other expanded item
                for (int i = 0; i < jobs.size(); i++) {
                    Job job = jobs.get(i);
                    if (item != job) {
                        if (job.isOpen) {
                            job.isOpen = false;
                            // Only rows whose state actually changes are redrawn.
                            adapter.updateItem(job);
                        }
                    }
                }
                adapter.updateItem(item);
            }
        });

        jobs = adapter.getData();
        // Visibility is set in both branches because a recycled row view still holds the
        // visibility it had for its previous item.
        if (jobs.get(position).isOpen) {
            binding.operationLayout.setVisibility(View.VISIBLE);
        } else {
            binding.operationLayout.setVisibility(View.GONE);
        }
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobActivity.this, AddJobActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("data", item);
                startActivity(intent);
            }
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is captured now, so the dialog deletes the job this row was bound to.
                showDeleteDialog(item.id);
            }
        });
    }

    @Override
    public void onEmpty() {
        binding.statusView.showEmpty("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void onNotEmpty() {
        binding.statusView.showContent();
    }

    private void loadJobs() {
        // The controller's current page number and page size are passed to the request.
        disposables.add(RequestHelper.request(ApiManager.getInstance().getApiService().getjobList(
                adapter.getPage(), adapter.getPageSize()), new ResponseSubscriber<Response<Page<Job>>>() {
            @Override
            public void onNext(Response<Page<Job>> response) {
                // Only the page's data list is handed to the controller.
                jobs = response.result.data;
                adapter.setData(jobs);
            }

            @Override
            public void onFailure(Response<Page<Job>> response) {
                // Server-side failures and thrown errors are handled the same way: the controller
                // is told the load failed.
                adapter.onError();
            }

            @Override
            public void onError(Throwable t) {
                adapter.onError();
            }
        }));
    }

    private void deleteJob(int id) {
        RequestHelper.requestWithLoading(this, ApiManager.getInstance().getApiService().deletejob(id),
                new ResponseSubscriber<Response<Object>>() {
                    @Override
                    public void onFailure(Response<Object> response) {
                        ToastUtil.show(response.errorMsg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show(t.getMessage());

                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        // After a delete the whole list is reloaded rather than the row being
                        // removed locally.
                        adapter.refresh();
                        ToastUtil.show("删除成功");
                    }
                });
    }


}
