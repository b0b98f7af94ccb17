/*
 * Manages product specifications (attributes) and their values for an activity: it opens input and
 * confirm dialogs, sends the matching HTTP request through DataManager's HTTP helper, and reports
 * each result to an AddAttrsView. Each dialog method hands off to its request method only after
 * the input is accepted or the deletion is confirmed. The value methods change the passed AddAttrs
 * object's attrValues list in place before notifying the view, so the view receives the updated
 * object. Each request's subscription is added to the activity's mDisposables.
 */
package com.pritera.socialelectronicbusiness.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.example.resou.EditTextDialog;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.AddAttrs;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.ItemAddAttrs;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.presenter.viewinface.AddAttrsView;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Utils;
import com.pritera.socialelectronicbusiness.view.DialogPresenter;

import java.util.ArrayList;

public class AddAttrsHelper extends Presenter {
    /**
     * Shared by both input-dialog methods; the listeners read this field when clicked, so they act
     * on whichever dialog was created most recently.
     */
    private EditTextDialog dialog;
    private AddAttrsView mAddAttrsView;
    private NetActivity mActivity;

    public AddAttrsHelper(NetActivity activity, AddAttrsView addattrsView) {
        mActivity = activity;
        mAddAttrsView = addattrsView;
    }

    /**
     * 获取属性列表
     */
    public void getAttrList() {
        // The view is called only when the returned attrs list is non-null and non-empty; an empty
        // list produces no callback at all.
        mActivity.mDisposables.add(RxUtils.rx(mActivity, DataManager.getInstance().getHttpHelper().getAttrs(), new OnNextOnErrorNoMatch<Response<Goods>>() {

            @Override
            public void notMatch(Response<Goods> goodsResponse) {
                // Shows the server's errorMsg for responses that the subscriber base class routes
                // to notMatch instead of onNext.
                ToastUtil.show(goodsResponse.errorMsg);

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Response<Goods> result) {
                if (result.result.attrs != null && result.result.attrs.size() > 0) {
                    mAddAttrsView.attrList(result.result.attrs);
                }
            }
        }));
    }

    /**
     * 添加商品规格弹框
     */
    public  void addAttrDialog() {
        dialog = new EditTextDialog(mActivity, "添加商品规格", "", "规格建议少于5个字");
        dialog.setCancelable(false);
        dialog.setLinstener(new EditTextDialog.BtnClickLinstener() {
            @Override
            public void clickSure(EditText editText) {
                // The text is trimmed before both checks, so "  abc  " becomes "abc" (length 3)
                // and passes. Whitespace-only input trims to "", which fails the length test and
                // is then caught by the empty check.
                String attrName = editText.getText().toString().trim();
                if (attrName.length() > 5) {
                   ToastUtil.show("最多只能输入五位");
                } else if (TextUtils.isEmpty(attrName)) {
                    Toast.makeText(mActivity, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The request starts before the field is cleared and the dialog dismissed; the
                    // view learns the outcome later, through addAttr.
                    addAttr(attrName);
                    editText.setText("");
                    Utils.closeKeyboard(dialog);
                    dialog.dismiss();
                    Utils.closeKeyboard(dialog);
                }
            }

            @Override
            public void clickCancel() {
                Utils.closeKeyboard(dialog);
            }
        });
        dialog.show();
        Utils.openKeyboard(dialog.edt);
    }

    /**
     * 添加规格
     */
    public void addAttr(final String attrName) {
        mActivity.mDisposables.add(RxUtils.rx(mActivity, DataManager.getInstance().getHttpHelper().addAttr(attrName), new OnNextOnError<Response<AddAttrs>>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Response<AddAttrs> result) {
                // Forwards the success flag and result unchanged, so the view must handle the
                // failure case itself.
                mAddAttrsView.addAttr(result.success, result.result);
            }
        }));
    }


    /**
     * 删除商品规格弹框
     */
    public void attrDeleteDialogs(final AddAttrs data) {
        // attrDelete runs only from the positive button; the null negative listener leaves cancel
        // without any request.
        DialogPresenter.show(mActivity, null, "是否确定删除？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                attrDelete(data);
            }
        }, null);

    }


    //删除商品规格
    public void attrDelete(final AddAttrs data) {
        mActivity.mDisposables.add(RxUtils.rx(mActivity, DataManager.getInstance().getHttpHelper().deleteAttr(data.id), new OnNextOnError<Response<Object>>() {

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Response<Object> result) {
                // Passes the same AddAttrs object the caller supplied, not a server copy, so the
                // view can find and remove it from its own list.
                mAddAttrsView.attrDelete(result.success, data);
            }
        }));

    }

    /**
     * 添加商品规格属性值弹框
     */
    public void addAttrValueDialog(final AddAttrs data) {
        // Uses the same title, hint and five-character limit as addAttrDialog; only the request
        // made on confirm differs.
        dialog = new EditTextDialog(mActivity, "添加商品规格", "", "规格建议少于5个字");
        dialog.setCancelable(false);
        dialog.setLinstener(new EditTextDialog.BtnClickLinstener() {
            @Override
            public void clickSure(EditText editText) {
                String attrValue = editText.getText().toString().trim();
                if (attrValue.length() > 5) {
                    ToastUtil.show("最多只能输入五位");
                } else if (TextUtils.isEmpty(attrValue)) {
                    Toast.makeText(mActivity, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The value request is tied to the AddAttrs captured when this dialog was
                    // opened.
                    addAttrValue(data, attrValue);
                    editText.setText("");
                    Utils.closeKeyboard(dialog);
                    dialog.dismiss();
                }
            }

            @Override
            public void clickCancel() {
                Utils.closeKeyboard(dialog);
            }
        });
        dialog.show();
        Utils.openKeyboard(dialog.edt);
    }

    //添加属性值
    public void addAttrValue(final AddAttrs data, String attrValue) {
        mActivity.mDisposables.add(RxUtils.rx(mActivity, DataManager.getInstance().getHttpHelper().addAttrValues(data.id, attrValue), new OnNextOnError<Response<ItemAddAttrs>>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<ItemAddAttrs> result) {
                // When success is false, nothing is added and the view is not called.
                if (result.success) {
                    // A specification created with no values may have a null list, so one is
                    // created before the first append.
                    if (data.attrValues == null) {
                        data.attrValues = new ArrayList<>();
                    }
                    // Appends the server's returned ItemAddAttrs to the caller's object, so the
                    // local list mirrors the server without a reload.
                    data.attrValues.add(result.result);
                    mAddAttrsView.addValueAttr(result.success, data);
                }
            }
        }));
    }

    /**
     * 删除商品规格属性值弹框
     */
    public void attrValueDeleteDialogs(final AddAttrs data, final ItemAddAttrs itemData) {
        DialogPresenter.show(mActivity, null, "是否确定删除", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                attrValueDelete(data, itemData);
            }
        }, null);
    }


    //删除商品规格属性值
    public void attrValueDelete(final AddAttrs data, final ItemAddAttrs itemData) {
        // The server is addressed by the value's own id; the parent AddAttrs is used only for the
        // local update.
        mActivity.mDisposables.add(RxUtils.rx(mActivity, DataManager.getInstance().getHttpHelper().deleteAttrValue(itemData.id), new OnNextOnError<Response<Object>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Response<Object> result) {
                if (result.success) {
                    // List.remove(Object) removes the first element equal to itemData, which
                    // changes the caller's list before the view is notified.
                    data.attrValues.remove(itemData);
                    mAddAttrsView.attrValueDelete(result.success, data);
                }
            }
        }));
    }


}
