/*
 * QuietSubscriber that shows a loading dialog through IFDialog when the subscription starts. It
 * hides the dialog on error, or 500 ms after a value arrives, and then runs the inherited result
 * handling.
 */
package com.pritera.socialelectronicbusiness.rx.subscribers;

import android.os.Handler;

/**
 * 下载耗时较长的视图, 显示 dialog
 */
public class ProgressSubscriber<T> extends QuietSubscriber<T> {

    private IFDialog dialogImp;
    /**
     * Delay in milliseconds between receiving a value and dismissing the dialog and handling the
     * value.
     */
    private int delayTime = 500;

    public ProgressSubscriber(IFDialog dialogImp, OnNext onNextImp){
        super(onNextImp);
        this.dialogImp = dialogImp;
    }

    public ProgressSubscriber(IFDialog dialogImp, boolean isShowToast, OnNext onNextImp) {
        super(isShowToast, onNextImp);
        this.dialogImp = dialogImp;
    }

    @Override
    public void onStart() {
        request(1);
        dialogImp.showLoadingDialog(); //显示 加载框
    }

    @Override
    public void onError(Throwable e) {
        dialogImp.dismissLoadingDialog(); //取消显示 加载框
        super.onError(e);
    }

    @Override
    public void onNext(final T t) {
        // new Handler() binds to the calling thread's Looper, so onNext must arrive on a thread
        // that has one; the Runnable then runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogImp.dismissLoadingDialog(); //取消显示 加载框
                ProgressSubscriber.this.handle(t);
            }
        }, delayTime);
    }
}
