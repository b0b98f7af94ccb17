/*
 * Runs a one-to-one chat screen for the user id taken from the launching Intent. On start it reads
 * the extras, wires the input keyboard and the list, loads the first page of history from ChatApi,
 * and subscribes to ChatHistory events on RxBus. It also sends a read receipt when the unread
 * count is positive. Text goes to the server through sendMessage. A picture from the gallery or
 * camera goes through uploadPicture, which shows a sending placeholder, uploads the file, then
 * calls sendMessage with the returned path. Server results end in addMessage or setData, which
 * change the shared messages list and refresh ChatAdapter; every subscription is held in
 * disposables and cleared in onDestroy.
 */
package org.kymjs.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.util.ImageUtils;
import com.pritera.common.util.Logger;
import com.pritera.common.util.ToastUtils;
import com.pritera.common.model.User;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.RxUtils;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.ui.photoview.ImageViewPagerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.kymjs.chat.adapter.ChatAdapter;
import org.kymjs.chat.bean.Emoji;
import org.kymjs.chat.bean.Faceicon;
import org.kymjs.chat.bean.Message;
import org.kymjs.chat.emoji.DisplayRules;
import org.kymjs.chat.net.ChatApi;
import org.kymjs.chat.net.model.ChatHistory;
import org.kymjs.chat.widget.KJChatKeyboard;
import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.utils.FileUtils;
import pub.devrel.easypermissions.EasyPermissions;

public class ChatActivity extends KJActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Both permissions are checked and requested together for either function item, so opening the
     * gallery also needs camera permission here.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 消息记录
     */
    private List<Message> messages = new ArrayList<>();
    /**
     * 聊天数据
     */
    private ArrayList<ChatHistory> histories = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private KJChatKeyboard chatKeyboard;
    /**
     * Built once in initListAndRefresh around the messages field; every change to that list is
     * followed by adapter.refresh(messages).
     */
    private ChatAdapter adapter;
    /**
     * 聊天的用户id
     */
    private int chatUserId;

    /**
     * 是否处于前台 true在前台，false不在前台
     */
    public static boolean isForeground = false;

    /**
     * RxJava取消数据订阅
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Packs the partner's id, names, avatars, last record id and unread count under the same keys
     * initData reads back. A non-null user is handed to ChatApi before the screen starts; a null
     * user leaves ChatApi untouched.
     */
    public static Intent createIntent(Context context, User user, int userId, String nickName, String avatarUrl, String myAvatarUrl, String lastRecordId, int unReadNum) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickName);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("myAvatarUrl", myAvatarUrl);
        intent.putExtra("lastRecordId", lastRecordId);
        intent.putExtra("unReadNum", unReadNum);
        if (user != null) {
            ChatApi.setUser(user);
        }
        return intent;
    }

    private String nickName;
    private String avatarUrl;
    private String myAvatarUrl;
    /**
     * Sent unchanged with every history page request, next to currentPage.
     */
    private String lastRecordId;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_chat);
    }

    /***
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 每页条数
     */
    private int pageSize = 20;
    /**
     * 待发送的消息
     */
    Message pendingMessage;

    /**
     * Only decides whether initData sends a read receipt; zero or a negative count skips it.
     */
    private int unReadNum;

    @Override
    public void initData() {
        super.initData();

        // Missing int extras default to 0 and missing string extras to null.
        chatUserId = getIntent().getIntExtra("userId", 0);
        unReadNum = getIntent().getIntExtra("unReadNum", 0);
        lastRecordId = getIntent().getStringExtra("lastRecordId");
        nickName = getIntent().getStringExtra("nickName");
        avatarUrl = getIntent().getStringExtra("avatarUrl");
        myAvatarUrl = getIntent().getStringExtra("myAvatarUrl");
        chatKeyboard = (KJChatKeyboard) findViewById(R.id.chat_msg_input_box);
        listView = (ListView) findViewById(R.id.chat_listview);
        TextView title_nickName = (TextView) findViewById(R.id.title_nickName);
        // Prefixing "" means a null nickname shows as the text "null" rather than passing null to
        // setText.
        title_nickName.setText("" + nickName);

        ImageButton backButton = (ImageButton) findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setSelector(android.R.color.transparent);
        // The adapter is created in initListAndRefresh, and the event subscription after it relies
        // on that, because incoming events go to addMessage, which calls adapter.refresh.
        initKeyboard();
        initListAndRefresh();

        subscribeChatEvents();

        // A null record id sends the receipt without naming a record; incoming messages later pass
        // their own id.
        if (unReadNum > 0) {
            markChatRead(null);
        }

    }

    private void initKeyboard() {
        // Text goes to the server, emoji and backspace edit the input box locally, and function
        // index 0 or 1 opens the gallery or the camera.
        chatKeyboard.setOnOperationListener(new OnOperationListener() {
            @Override
            public void onSend(String content) {
                Logger.e("8", "send  content=" + content);
                // Empty or null text makes no request. A non-empty text appears in the list only
                // once sendMessage's callback calls addMessage.
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                sendMessage(0, content, null);

            }

            @Override
            public void onFaceSelected(Faceicon faceicon) {
                Logger.e("8", "selectedFace  content=" + faceicon);
                // A face icon is only added to the local list as a sent, successful message; no
                // request goes to ChatApi.
                Message message = new Message(Message.MSG_TYPE_FACE, Message.MSG_STATE_SUCCESS,
                        "Tom", "avatar", "Jerry", "avatar", faceicon.getPath(), true, true, new Date());

                messages.add(message);
                adapter.refresh(messages);
            }

            @Override
            public void onEmojiSelected(Emoji emoji) {
                Logger.e("8", "selectedEmoji  content=" + emoji);
                chatKeyboard.getEditTextBox().append(emoji.getValue());
            }

            @Override
            public void onEmojiBackspace(Emoji emoji) {
                Logger.e("8", "selectedBackSpace  content=" + emoji);
                DisplayRules.backspace(chatKeyboard.getEditTextBox());
            }

            @Override
            public void onFunctionSelected(int index) {
                Logger.e("8", "selectedFunction  content=" + index);
                // Stored so onPermissionsGranted can resume the same action after the permission
                // dialog.
                mIndex = index;
                if (EasyPermissions.hasPermissions(ChatActivity.this, REQUIRED_PERMISSIONS)) {
                    // Indexes other than 0 and 1 do nothing.
                    switch (mIndex) {
                        case 0: //图片
                            openGallery();
                            break;
                        case 1: //拍照
                            openCamera();
                            break;
                    }
                } else {
                    String tip = "操作需要相关权限";
                    switch (index) {
                        case 0: //图片
                            tip = "操作需要存储的相关权限";
                            break;
                        case 1: //拍照
                            tip = "拍照需要相机的相关权限";
                            break;
                    }
                    // Request code 1002 is passed, but onPermissionsGranted acts on mIndex and
                    // ignores the code.
                    EasyPermissions.requestPermissions(ChatActivity.this, tip,
                            1002, REQUIRED_PERMISSIONS);
                }
            }
        });

        // Face categories are the absolute paths of non-hidden entries of the File built from the
        // empty path, collected only when it reports being a directory.
        List<String> faceCagegory = new ArrayList<>();
        // 获得当前目录
        File f = new File("");
        if (f.isDirectory()) {
            for (File f1: f.listFiles()) {
                if (!f1.isHidden()) {
                    faceCagegory.add(f1.getAbsolutePath());
                }
            }
        }
        Logger.e("8", "faceCagegory=" + faceCagegory);
        //切换表情分类
        chatKeyboard.setFaceData(faceCagegory);

        // Touching the list hides the panel and the soft keyboard; returning false lets the list
        // still scroll.
        listView.setOnTouchListener(createTouchListener());
    }

    @SuppressLint("ResourceAsColor")
    private void initListAndRefresh() {
        adapter = new ChatAdapter(this,
                messages, createImageClickListener());
        listView.setAdapter(adapter);
        loadHistory();
        /* 下拉刷新listview */
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Each pull fetches the page number in currentPage. loadHistory advanced that number after
        // the last non-empty page, so repeated pulls walk back through older records.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistory();
            }
        });
    }

    /**
     * Converts the current page of histories into Messages. Text (msgType 0) becomes MSG_TYPE_TEXT
     * and pictures (msgType 1) become MSG_TYPE_PHOTO. replyStatus 1 maps to MSG_STATE_FAIL; 0 and
     * any other value map to MSG_STATE_SUCCESS.
     */
    private void setData() {
        // Each history is inserted at index 0 one at a time, so a page [a, b, c] ends up as [c, b,
        // a, ...earlier messages] at the top of the list.
        for (int i = 0; i < histories.size(); i++) {
            ChatHistory history = histories.get(i);
            Message message = new Message();
            // A msgType other than 0 or 1 leaves type and content at Message's defaults;
            // recordType 0 marks a received message and 1 a sent one.
            switch (history.msgType) {
                case 0:
                    message.type = Message.MSG_TYPE_TEXT;
                    message.content = history.content;
                    break;
                case 1:
                    message.type = Message.MSG_TYPE_PHOTO;
                    message.content = history.picUrl;
                    break;
            }
            switch (history.recordType) {
                case 0:
                    message.isSend = false;
                    break;
                case 1:
                    message.isSend = true;
                    break;
            }

            switch (history.replyStatus) {
                case 0:
                    message.state = Message.MSG_STATE_SUCCESS;
                    break;
                case 1:
                    message.state = Message.MSG_STATE_FAIL;
                    break;
                default:
                    message.state = Message.MSG_STATE_SUCCESS;
                    break;
            }
            message.fromUserName = "Tom";
            message.fromUserAvatar = myAvatarUrl;
            message.toUserName = "Jerry";
            message.toUserAvatar = avatarUrl;
            message.sendSucces = true;
            message.createDt = history.createDt;
            messages.add(0, message);
        }
        adapter.refresh(messages);
        // loadHistory has already incremented currentPage for a non-empty page, so the first page
        // leaves it at 2 and jumps the list to the newest message. Example: page 1 returns 20
        // items, currentPage becomes 2, and the list scrolls down. Page 2 makes it 3, and the
        // selection is not moved.
        if (currentPage <= 2) {
            listView.setSelection(messages.size() - 1);
        }
    }

    /**
     * Appends one message at the bottom. replyStatus maps 0 to MSG_STATE_FAIL, 1 to
     * MSG_STATE_SUCCESS and 2 to MSG_STATE_SENDING. Note that this mapping differs from setData's.
     */
    private void addMessage(int msgType, String content, String imgPath, int replyStatus, Boolean
            isSend, String createDt) {
        //清除最后一条错误消息
        if (!messages.isEmpty() && messages.get(messages.size() - 1).state == Message.MSG_STATE_SENDING) {
            // Only a trailing SENDING entry is removed. If a text result or an incoming message
            // arrives while a picture is still uploading, that call removes the picture's
            // placeholder instead.
            messages.remove(messages.size() - 1);
        }
        // A blank timestamp becomes the current local time formatted as yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(createDt)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            createDt = sdf.format(new Date());
        }
        // pendingMessage is overwritten on each call and always holds the message most recently
        // appended.
        pendingMessage = new Message();
        switch (msgType) {
            case 0:
                pendingMessage.type = Message.MSG_TYPE_TEXT;
                pendingMessage.content = content;
                break;
            case 1:
                pendingMessage.type = Message.MSG_TYPE_PHOTO;
                pendingMessage.content = imgPath;
                break;
        }
        // A replyStatus outside 0 to 2 leaves the state at Message's default.
        switch (replyStatus) {
            case 0:
                pendingMessage.state = Message.MSG_STATE_FAIL;
                break;
            case 1:
                pendingMessage.state = Message.MSG_STATE_SUCCESS;
                break;
            case 2:
                pendingMessage.state = Message.MSG_STATE_SENDING;
                break;
        }
        pendingMessage.isSend = isSend;
        pendingMessage.fromUserName = "Tom";
        pendingMessage.fromUserAvatar = myAvatarUrl;
        pendingMessage.toUserName = "Jerry";
        pendingMessage.toUserAvatar = avatarUrl;
        pendingMessage.sendSucces = true;
        pendingMessage.createDt = createDt;

        messages.add(pendingMessage);
        adapter.refresh(messages);
        // Always scrolls to the newest item after appending.
        listView.setSelection(messages.size() - 1);
    }

    public void markChatRead(String recordId) {
        // Success and error callbacks both do nothing, so the receipt never changes what is on
        // screen.
        disposables.add(RxUtils.with(this).subscribe(ChatApi.getService().reqReadChat(chatUserId, recordId), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response response) {
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    public void sendMessage(final int msgType, final String content, final String imgPath) {
        // Nothing is shown while the request is pending. On success the message is appended as
        // successful; on a failed response or an error it is appended as failed. For pictures
        // imgPath is the server path returned by the upload.
        disposables.add(RxUtils.with(this).subscribe(ChatApi.getService().reqSendChatMsg(chatUserId, msgType, content, imgPath), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<Object> response) {
                // A msgType other than 0 or 1 appends nothing.
                switch (msgType) {
                    case 0:
                        if (response.success) {
                            addMessage(msgType, content, null, 1, true, null);
                        } else {
                            addMessage(msgType, content, null, 0, true, null);
                        }
                        break;
                    case 1:
                        if (response.success) {
                            addMessage(1, null, imgPath, 1, true, null);
                        } else {
                            addMessage(1, null, imgPath, 0, true, null);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                switch (msgType) {
                    case 0:
                        addMessage(msgType, content, null, 0, true, null);
                        break;
                    case 1:
                        addMessage(1, null, imgPath, 0, true, null);
                        break;
                }
            }
        }));
    }

    public void loadHistory() {
        // Requests page currentPage with pageSize 20 rows for this partner and lastRecordId.
        disposables.add(RxUtils.with(this).subscribe(ChatApi.getService().getChatHistoryList(currentPage, pageSize, chatUserId,lastRecordId), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<Page<ChatHistory>> response) {
                // The spinner is stopped before the success check, so it also stops on an
                // unsuccessful response.
                swipeRefreshLayout.setRefreshing(false);
                if (!response.success) {
                    return;
                }

                // The page counter advances only on a non-empty page, so an empty reply means the
                // next pull asks for the same page again.
                if (response.result.data != null && response.result.data.size() > 0) {
                    currentPage++;
                }
                // histories is replaced rather than merged, so setData converts only this latest
                // page; null data becomes an empty list.
                histories = response.result.data != null ? (ArrayList<ChatHistory>) response.result.data : new ArrayList<ChatHistory>();
                setData();
            }

            @Override
            public void onError(Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }));
    }

    private void uploadPicture(final String path) {
        // The compressed copy is uploaded, while the placeholder and any failure entry show the
        // original path.
        String imgPath = ImageUtils.compressImage(path);
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtils.show(this, "获取图片路径失败！");
            return;
        }
        File file = new File(imgPath);
        Logger.e("8", "图片路径=" + path);
        Logger.e("8", "图片压缩返回路径=" + file.getPath());
        // The file is sent as a multipart part named "file" with the compressed file's name.
        RequestBody photoReq = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), photoReq);

        // Placeholder with MSG_STATE_SENDING, removed by the next addMessage for this picture.
        addMessage(1, null, path, 2, true, null);

        // On success the server result is passed to sendMessage as a type 1 message, and its
        // addMessage replaces the placeholder. On an unsuccessful response errorMsg is shown and a
        // failed entry replaces the placeholder.
        disposables.add(RxUtils.with(this).subscribe(ChatApi.getService().photoUpload(part), new ResponseNextSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<String> response) {
                if (!response.success) {
                    ToastUtils.show(ChatActivity.this, response.errorMsg);
                    addMessage(1, null, path, 0, true, null);
                    return;
                }
                sendMessage(1, null, response.result().toString());
            }
        }));
    }

    public void openCamera() {
        // Request code 1 is read back in onActivityResult through PictureSelector.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the panel open, Back only closes it; the next Back goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && chatKeyboard.isPanelShowing()) {
            chatKeyboard.hidePanel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openGallery() {
        // Below KitKat the chooser uses ACTION_GET_CONTENT, otherwise ACTION_PICK on external
        // images; both return with request code 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks stop here, so data is only read after RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // A gallery result is turned into a File through FileUtils before uploading its absolute
        // path.
        if (requestCode == 2) {
            Uri uri = data.getData(); //图片的uri
            if (uri != null) {
                File file = FileUtils.uriToFile(this.activity, uri);//转换成file获取到的path
                Logger.e("8", "getAbsolutePath=" + file.getPath());
                uploadPicture(file.getAbsolutePath());
            }
        }

        // A camera result uploads only the first selected item.
        if (requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadPicture(selectList.get(0).getPath());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.e("8", "ChatActivity-->onDestroy()");
        // Clearing disposes every network and RxBus subscription, so their callbacks stop once the
        // activity is gone.
        disposables.clear();
    }


    public void subscribeChatEvents() {
        // Each ChatHistory posted on RxBus is checked against chatUserId. A match is appended as a
        // received, successful message and then confirmed with a read receipt carrying its id.
        disposables.add(RxBus.getDefault().subscribe(ChatHistory.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleHistory((ChatHistory)o);
            }

            public void handleHistory(ChatHistory history) throws Exception {
                // 只处理当前聊天对象所发的消息
                if (chatUserId != history.userId) {
                    return;
                }
                Logger.e("8", "ChatActivity --> event:接收到对方发送过来的聊天信息=" + history);
                // Both content and picUrl are passed; addMessage keeps the one that fits msgType.
                addMessage(history.msgType, history.content, history.picUrl, 1, false, history.createDt);
                markChatRead(history.id + "");
            }
        }));
    }

    /**
     * 图片点击事件监听
     */
    public interface ImageClickListener {

        /**
         * 图片被点击
         *
         * @param position
         */
        void onImageClick(int position);

        void onImageLongClick(int position);

        void onImageDelete(int position);
    }


    private View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                chatKeyboard.hidePanel();
                chatKeyboard.hideKeyboard(ChatActivity.this.activity);
                return false;
            }
        };
    }

    /**
     * The clicked position indexes messages directly. That message's content, a URL or a path,
     * opens alone in the pager at index 0.
     */
    private ImageClickListener createImageClickListener() {
        return new ImageClickListener() {

            @Override
            public void onImageClick(int position) {
                List<String> imgs = new ArrayList<>();
                imgs.add(messages.get(position).getContent());
                openImagePager(imgs, 0);
            }

            @Override
            public void onImageLongClick(int position) {
            }

            @Override
            public void onImageDelete(int position) {
            }
        };
    }

    private void openImagePager(List<String> urls, int index) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        intent.putExtra("EXTRA_KEY_INDEX", index);
        // The cast holds because the only caller passes an ArrayList.
        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) urls);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private int mIndex;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Resumes the function chosen last in onFunctionSelected, whatever requestCode came back.
        switch (mIndex) {
            case 0: //图片
                openGallery();
                break;
            case 1: //拍照
                openCamera();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isForeground is static, so it reflects whichever instance last resumed or stopped, true
        // between onResume and onStop.
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }
}
