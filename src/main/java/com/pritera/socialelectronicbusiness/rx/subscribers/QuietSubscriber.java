/*
 * Subscriber that checks each emitted value, which must be an IFResult, before passing it to a
 * listener. The listener's runtime interface (OnNext, OnNextOnError or OnNextOnErrorNoMatch)
 * decides which callback hears about failures. Null data, an errorCode of 1 and any other non-zero
 * code are each handled without calling onNext. Only errorCode 0 with a non-null result() reaches
 * the listener's onNext.
 */
package com.pritera.socialelectronicbusiness.rx.subscribers;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.pritera.socialelectronicbusiness.data.net.IFResult;
import com.pritera.socialelectronicbusiness.ui.entrance.LoginActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 根据 result 的结果, 进行处理
 *
 */
public class QuietSubscriber<T> extends ResourceSubscriber<T> {
    /**
     * When true, stream errors and non-zero error messages are shown as toasts.
     */
    protected boolean showToast = true;
    protected OnNext nextListenter;

    public QuietSubscriber(OnNext onNex) {
        nextListenter = onNex;
    }

    public QuietSubscriber(boolean showToast, OnNext onNex) {
        this.showToast = showToast;
        nextListenter = onNex;
    }

    @Override
    protected void onStart() {
        // Overrides the default unbounded demand with one item, and nothing here requests more, so
        // only the first emission is delivered.
        request(1);
    }

    @Override
    public void onError(Throwable e) {
        Log.i("123", e.toString());
        if (showToast) {
            ToastUtil.show(e);
        }

        if (nextListenter == null) return;

        // JSON parse failures are only logged and toasted, never forwarded to the listener.
        if (nextListenter instanceof OnNextOnError && !(e instanceof JsonParseException)) {
            //当实现了 OnNextOnError 接口的时候, 在其中实现处理
            ((OnNextOnError) nextListenter).onError(e);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        //根据 result 的结果, 进行处理
        handle(t);
    }

    protected void handle(T t) {
        //根据 result 的结果, 进行处理
        if (nextListenter == null) {
            onError(new Exception("调用的 nextListenter 为 null"));
            return;
        }
        // The value is cast without a check, so T must implement IFResult.
        IFResult result = (IFResult) t;
        if (result == null) {
            //抛上端去处理
            onError(new Exception("网络返回的数据 为 null"));
            return;
        }

        // Code 1 always toasts, even when showToast is false, then calls
        // LoginActivity.newInstance(); the listener is not notified.
        if(result.errorCode()==1){
            ToastUtil.show(result.errorMsg());
            LoginActivity.newInstance();
            return;
        }


        // Example: errorCode 3, an OnNextOnError listener and showToast true cause errorMsg to be
        // toasted, then onError gets a NotSuccessException carrying that message.
        if (result.errorCode() != 0) { //非 成功的返回结果

            if (showToast) {
                ToastUtil.show(result.errorMsg());
            }

            if (nextListenter instanceof OnNextOnErrorNoMatch) {
                ((OnNextOnErrorNoMatch) nextListenter).notMatch(result);
                return;
            }
            if (nextListenter instanceof OnNextOnError) {
                ((OnNextOnError) nextListenter).onError(new NotSuccessException(result.errorMsg()));
                return;
            }

            // The listener is non-null here, so this check always passes; every non-zero code
            // stops before onNext.
            if (nextListenter instanceof OnNext) {
                return;
            }
        }
        //根据 result 的结果, 进行处理

        if (result.result() == null) {
            // A success code with a null payload is still treated as an error.
            onError(new Exception("网络返回的数据 需要用到的 result 为 null"));
            return;
        }
        nextListenter.onNext(t);
    }
}
