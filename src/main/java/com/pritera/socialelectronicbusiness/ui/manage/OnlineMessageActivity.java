/*
 * Collects an online message and submits it to the server: name, contact, details, one of five
 * coded question types, gender, whether a callback is wanted and when, and up to six images.
 * Images flow from a tile tap to a bottom sheet, then through the pick presenter and CameraUtil
 * under one request code, into onActivityResult, then uploadImage. The server URL that comes back
 * is written into the adapter's list at the tapped position. The title-bar submit button opens a
 * confirm dialog whose positive button runs submitReport, which validates, maps labels to codes
 * and calls one of two APIs. The tile click sets mPosition and selectedImageView, which the upload
 * callback later reads, so a tap must come before each upload.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.Logger;
import com.pritera.socialelectronicbusiness.ImagePickPresenter;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.ImageAdapter;
import com.pritera.socialelectronicbusiness.adapter.MediaConstants;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.databinding.ActivityOnlineMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.CameraUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.dialog.StatusPickerDialog;
import com.pritera.socialelectronicbusiness.view.dialog.TimePickerDialog;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.eltania.demo2.util.TextUtil;

import io.reactivex.Flowable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity registers itself as all three presenter listeners, so the presenter can hand
 * control back through openCamera, openGallery and openMediaPicker.
 */
public class OnlineMessageActivity extends BaseActivity2 implements ImagePickPresenter.CameraPickListener, ImagePickPresenter.GalleryPickListener, ImagePickPresenter.MediaPickerCallback {

    /**
     * Public, and assigned in createContentView, which the base class is expected to call before
     * this class's onCreate code touches any view.
     */
    public ActivityOnlineMessageBinding binding;
    private ImagePickPresenter photoPicker;
    /**
     * Codes 21 to 25 paired with the type labels; submitReport maps the labels back to the same
     * numbers.
     */
    private List<StatusCode> statusCodes;
    /**
     * Adapter-backed list of uploaded image URLs, possibly ending with the MediaConstants.ADD_ITEM
     * placeholder tile; it is reassigned from imageAdapter.getData() before each edit so it tracks
     * the adapter's list.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Tile last tapped; the upload callback loads the returned URL into it and updates its
     * progress overlay.
     */
    private ImageView selectedImageView;
    /**
     * Index of the tile last tapped or deleted; uploadImage inserts or replaces at this index.
     */
    private int mPosition;
    /**
     * Shared by the confirm and success dialogs; each listener dismisses whatever this field holds
     * when clicked.
     */
    private AlertDialogWrapper confirmDialog;
    /**
     * One code for camera and gallery, so onActivityResult treats both results the same way.
     */
    private int pictureRequestCode = 18;

    {
        // Created in an instance initializer so the presenter exists before onCreate registers the
        // listeners.
        photoPicker = new ImagePickPresenter();
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_online_message, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoPicker.setMediaPickerCallback(this);
        photoPicker.setCameraPickListener(this);
        photoPicker.setGalleryPickListener(this);
        // Adds the submit button to the title bar provided by BaseActivity2, then wires the form.
        addSubmitButton();
        initView();
    }

    private void initView() {
        statusCodes = new ArrayList<>();
        statusCodes.add(new StatusCode("21","店铺注册"));
        statusCodes.add(new StatusCode("22","店铺装修"));
        statusCodes.add(new StatusCode("23","微信支付"));
        statusCodes.add(new StatusCode("24","附近小程序"));
        statusCodes.add(new StatusCode("25","其他问题"));

        binding.typeText.setOnClickListener(new View.OnClickListener() { //问题类型
            @Override
            public void onClick(View view) {
                showStatusPicker("请选择留言类型", binding.typeText, statusCodes, binding.typeText);

            }
        });
        binding.replyTimeLayout.setOnClickListener(new View.OnClickListener() { //回复时间
            @Override
            public void onClick(View view) {
                showReplyTimePicker(binding.replyTimeText, "请选择回复时间", binding.replyTimeText);
            }
        });
        binding.callbackGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only radio2 and radio3 change visibility; any other checked id leaves the
                // reply-time row as it is.
                switch (i) {
                    case R.id.radio2:
                        binding.replyTimeDivider.setVisibility(View.GONE);
                        binding.replyTimeLayout.setVisibility(View.GONE);
                        break;
                    case R.id.radio3:
                        binding.replyTimeDivider.setVisibility(View.VISIBLE);
                        binding.replyTimeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The adapter shares the imagePaths list, so the add, remove and replace steps below
        // change what the grid shows once the matching notify call runs.
        imageAdapter = new ImageAdapter(this, imagePaths) {
            @Override
            public void onItemClick(View view, int position) {
                mPosition = position;
                selectedImageView = (ImageView) view;
                showPhotoSheet();
            }

            @Override
            public void onItemDelete(View v, int position) {
                mPosition = position;
                // Deleting a tile removes its entry. If the list drops below six and no longer
                // ends in the placeholder, the add tile is restored. Example: six URLs and one is
                // deleted, leaving five, so ADD_ITEM is appended and the size is six again.
                imagePaths = imageAdapter.getData();
                imagePaths.remove(mPosition);
                if (imagePaths.size() < 6 && !imagePaths.get(imagePaths.size() - 1).equals(MediaConstants.ADD_ITEM)) {
                    imagePaths.add(MediaConstants.ADD_ITEM);
                }
                imageAdapter.notifyDataSetChanged();
            }
        };
        // Three columns, so six tiles fill two rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(imageAdapter);
    }

    private void showReplyTimePicker(View dropView, String title, final TextView tvTime) {
        // The field's current text preselects the picker. A chosen value is kept only if its date
        // is not before today.
        final TimePickerDialog dialog = new TimePickerDialog(this);
        dialog.setTitleText(title);
        dialog.showAt(dropView);
        dialog.setSelectedTime(tvTime.getText().toString().trim());
        dialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String datetime) {
                Date curDate = null;
                Date replyDate = null;
                Date now = null;
                try {
                    // The picker value ends in a separator plus a two-character period label.
                    // Dropping the last three characters leaves the yyyy/MM/dd part; for a
                    // 13-character value like "yyyy/MM/dd XX" this is substring(0, 10).
                    String datePart=datetime.substring(0,datetime.length()-3);//获取时间
                    now = new Date();
                    SimpleDateFormat  sdf = new SimpleDateFormat("yyyy/MM/dd");
                    replyDate = sdf.parse(datePart);
                    // Formatting and re-parsing now strips the time of day, so today's date
                    // compares equal to a same-day reply date instead of later.
                    curDate = sdf.parse(sdf.format(now));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A past date shows a toast and keeps the dialog open. Today or later is written
                // to the field, and the dialog is closed.
                if (curDate.getTime() > replyDate.getTime()){
                    ToastUtil.show("反馈时间过早");
                    Logger.d("time123",now.getTime()+"");
                    Logger.d("time123",replyDate.getTime()+"");
                    return;
                }else {
                    tvTime.setText(datetime);
                    dialog.dismiss();
                }

            }
        });
    }

    private void addSubmitButton() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final TextView submit = new TextView(this);
        submit.setLayoutParams(params);
        submit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        submit.setPadding(TextUtil.dpToPx(15), 0, 0, 0);
        submit.setText("提交");
        submit.setTextSize(14);
        submit.setTextColor(Color.parseColor("#048CFF"));
        titleBar.rightLayout.addView(submit);
        // The button only opens the confirm dialog; submitReport runs after the user confirms.
        submit.setOnClickListener(view -> onSubmitClick(view));
    }

    private void onSubmitClick(View view) {
        showConfirmDialog();
    }

    /**
     * Validates the form in a fixed order and stops at the first empty field with a toast. It then
     * converts the radio labels, reply time, images and type label into API parameters and sends
     * the request.
     */
    public void submitReport() {
        String  detail  = binding.detailEdit.getText().toString();
        String  contact = binding.contactEdit.getText().toString();
        String  name    = binding.nameEdit.getText().toString();
        int     sex;
        int     IsCallBack;
        String  CallBackDate = null;
        // 3 remains the period whenever no callback is wanted or the reply-time label matches none
        // of the three known periods.
        int     CallBackPeriod = 3;
        String  source = "";
        int     type;

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(contact)){
            ToastUtil.show("请输入您的联系方式");
            return;
        }
        if (TextUtils.isEmpty(detail)){
            ToastUtil.show("请输入您的问题与需求");
            return;
        }
        if (TextUtils.isEmpty(binding.typeText.getText().toString())){
            ToastUtil.show("请选择问题类型");
            return;
        }
        // The checked radio button's label decides the code: the male label gives 1, and any other
        // label gives 2.
        RadioButton sexButton = findViewById(binding.sexGroup.getCheckedRadioButtonId());
        if(sexButton.getText().toString().equals("男士"))
            sex = 1;
        else
            sex = 2;
        RadioButton callbackButton = findViewById(binding.callbackGroup.getCheckedRadioButtonId());
        // The "not needed" label gives IsCallBack 0. Any other choice gives 1 and requires a reply
        // time first.
        if(callbackButton.getText().toString().equals("不需要"))
            IsCallBack = 0;
        else {
            IsCallBack = 1;
            if (TextUtils.isEmpty(binding.replyTimeText.getText().toString())) {
                ToastUtil.show("请选择回复时间");
                return;
            }
        }
        if (IsCallBack == 1){
            String  datetime = binding.replyTimeText.getText().toString().trim();
            // Splits the stored reply time the same way the picker does: the date part without its
            // last three characters, then the trailing two-character label. That label maps to
            // period 0, 1 or 2.
            CallBackDate = datetime.substring(0,datetime.length()-3);
            String  time = datetime.substring(datetime.length()-2);
            if (time.equals("上午"))
                CallBackPeriod = 0;
            else if (time.equals("中午"))
                CallBackPeriod = 1;
            else if (time.equals("下午"))
                CallBackPeriod = 2;
        }
        // Joins the uploaded URLs and skips the add placeholder. Example: [a, b, ADD_ITEM] builds
        // "a,b," and the trailing comma is cut to give "a,b". With only the placeholder, source
        // stays "".
        if (imagePaths.size()!=0){
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!imagePaths.get(i).equals(MediaConstants.ADD_ITEM))
                    source += imagePaths.get(i) + ",";
            }
            if (source.length() > 0)
                source = source.substring(0,source.lastIndexOf(","));
        }
        // Reverses the statusCodes table: each of the first four labels gives 21 to 24, and
        // anything else gives 25.
        String typeText = binding.typeText.getText().toString();
        if (typeText.equals("店铺注册")){
            type = 21;
        }else if (typeText.equals("店铺装修"))
            type = 22;
        else if (typeText.equals("微信支付"))
            type = 23;
        else if (typeText.equals("附近小程序"))
            type = 24;
        else
            type = 25;

        Flowable<Response<Object>> request;
        // Without a callback, reportAdd1 is used, which takes no date or period. Otherwise
        // reportAdd carries CallBackDate and CallBackPeriod. Both send 2 as their first argument.
        if (IsCallBack == 0)
            request = ApiManager.getInstance().getApi().reportAdd1(2, detail, contact, name, sex, IsCallBack, source,type);
        else
            request = ApiManager.getInstance().getApi().reportAdd(2, detail, contact, name, sex, IsCallBack, CallBackDate, CallBackPeriod, source,type);

        // The subscription is added to the base class's disposables. Server-side failure and
        // transport error both show the same toast.
        disposables.add(RequestHelper.subscribe(request,
                new ResponseSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        showSuccessDialog();

                    }

                    @Override
                    public void onFailure(Response<Object> response) {
                        ToastUtil.show("提交失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("提交失败");
                    }
                }));
    }

    private void showConfirmDialog() {
        confirmDialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setTitle("是否提交")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before submitting; a failed submit leaves the form filled so
                        // it can be confirmed again.
                        confirmDialog.dismiss();
                        submitReport();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                })
                .create();
        confirmDialog.show();
    }

    private void showSuccessDialog() {
        // Not cancelable, so the only way out is the confirm button, which also finishes the
        // activity.
        confirmDialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setTitle("信息以提交成功")
                .setMessage("感谢您的留言及关注，经过24小时之后才能进行第二次留言，如需回复，请耐心等待，我们会第一时间尽快给您回复。")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .create();
        confirmDialog.show();
    }

    private void showPhotoSheet() {
        // The sheet is full-width and anchored to the bottom. Each option dismisses it after
        // starting its action.
        BottomSheetBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet, null, false);
        final Dialog sheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        sheetDialog.setContentView(sheetBinding.getRoot());
        sheetDialog.setCancelable(true);
        sheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        sheetDialog.show();

        sheetBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices go through the presenter, which calls back into openCamera or
                // openGallery on this activity.
                photoPicker.takePhoto(OnlineMessageActivity.this);
                sheetDialog.dismiss();
            }
        });

        sheetBinding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPicker.pickFromGallery(OnlineMessageActivity.this);
                sheetDialog.dismiss();
            }
        });

        sheetBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
            }
        });
    }

    @Override
    public void openCamera() {
        // Each opener uses pictureRequestCode, so the result arrives in onActivityResult.
        CameraUtil.openCamera(this, pictureRequestCode);
    }

    @Override
    public void openGallery() {
        CameraUtil.openGallery(this, false, pictureRequestCode);
    }

    @Override
    public void openMediaPicker() {
        // Same as openGallery but passes true for the second argument.
        CameraUtil.openGallery(this, true, pictureRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the presenter can resume the pick it started.
        photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Uploads the file as the multipart part "file". The returned URL goes into the list at
     * mPosition: it is inserted before the add tile when the add tile was tapped, or it replaces
     * an existing image.
     */
    public void uploadImage(String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        disposables.add(RequestHelper.subscribeWithContext(this, ApiManager.getInstance().getApi().photoUpload(photo),
                new ResponseNextSubscriber<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        String url = response.result;
                        ImageLoader2.load(selectedImageView, url);
                        imagePaths = imageAdapter.getData();
                        // mPosition equal to the last index means the add tile was tapped, so the
                        // URL is inserted in front of it. Otherwise the tapped image is swapped
                        // for the new URL.
                        if (imagePaths != null && mPosition != imagePaths.size() - 1) {
                            imagePaths.remove(mPosition);
                            imagePaths.add(mPosition, url);
                        } else {
                            imagePaths.add(mPosition, url);
                            imageAdapter.notifyItemInserted(mPosition);
                        }
                        // After an insert, more than six entries means the placeholder must go.
                        // Example: five URLs plus the add tile is six; tapping the add tile at
                        // index 5 inserts a sixth URL, giving seven, and the trailing ADD_ITEM is
                        // removed, leaving six images and no add tile.
                        if (imagePaths.size() <= 6) {
                            imageAdapter.notifyItemChanged(mPosition);
                            imageAdapter.notifyItemChanged(mPosition + 1);
                        } else {
                            imagePaths.remove(imagePaths.size() - 1);
                            imageAdapter.notifyItemRemoved(imagePaths.size());
                            imageAdapter.notifyItemChanged(imagePaths.size() - 1);
                        }
                        updateImageState(selectedImageView);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pictureRequestCode) {
            // Only the first selected item is uploaded, even if the picker returns several.
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            if (resultList != null && resultList.size()>0) {
                LocalMedia media = resultList.get(0);
                uploadImage(media.getPath());
            }
        }
    }

    /**
     * Expects the tile layout to be a FrameLayout whose child 1 is a progress view and child 2 is
     * the percentage text. Shows the first and hides the second.
     */
    private void updateImageState(ImageView imageView) {
        if (imageView == null)
            return;
        FrameLayout tileLayout = (FrameLayout) imageView.getParent();
        View progressView = tileLayout.getChildAt(1);
        progressView.setVisibility(View.VISIBLE);
        TextView percentage = (TextView) tileLayout.getChildAt(2);
        percentage.setVisibility(View.INVISIBLE);
    }

    private void showStatusPicker(String title, TextView tv, List<StatusCode> statusCodes, View dropView) {
        // With no codes there is nothing to pick, so no dialog opens.
        if (statusCodes == null || statusCodes.size() <= 0)
            return;
        String status = tv.getText().toString().trim();
        final StatusPickerDialog statusPickerDialog = new StatusPickerDialog(this, statusCodes);
        statusPickerDialog.setTitleText(title);
        int len = statusCodes.size();
        // Preselects the entry whose label matches the field's current text. With no match the
        // dialog keeps its default item.
        for (int i = 0; i < len; i++) {
            if (status.equals(statusCodes.get(i).text)) {
                statusPickerDialog.setCurrentItem(i);
                break;
            }
        }
        statusPickerDialog.showAt(dropView);
        statusPickerDialog.setOnStatusSelectListener(new StatusPickerDialog.OnStatusSelectListener() {
            @Override
            public void onStatusSelected(int index) {
                // A negative index means no choice; the dialog then stays open and the field is
                // unchanged.
                if (index < 0) return;
                StatusCode code = statusCodes.get(index);
                statusPickerDialog.dismiss();
                // Writes to binding.typeText rather than tv; the only caller passes typeText for
                // both.
                binding.typeText.setText(code.text);
            }
        });
    }

    @Override
    public String getTitleText() {
        // The base class shows this string as the screen title.
        return "在线留言";
    }
}
