/*
 * Reads a QR code or bar code from a picture and acts on it according to the type extra set by
 * createIntent or newIntent. The picture comes either from the image_uri extra, decoded in
 * onCreate, or from the album picker in onActivityResult. Both paths go through decodeUri, which
 * loads the bitmap, shows it, runs decode and passes any text to handleResult. handleResult then
 * returns the text to the caller, posts it on the bus, or starts a server lookup whose reply opens
 * the next screen. For bookings, a code typed on another screen comes back as a VerifyCodeEvent
 * and enters handleResult the same way.
 */
package com.pritera.socialelectronicbusiness.ui.ZLxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.ui.manage.QrStorageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.VerifyOrderActivity;
import com.pritera.socialelectronicbusiness.ui.order.VerifyBeautyOderInputCodeActivity;
import com.pritera.socialelectronicbusiness.ui.order.VerifyBeautyOrderActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Scan screen. The "type" extra says what the scanned code is for:
 * 0 a goods bar code: the goods is looked up and QrStorageActivity opens to change its stock;
 * 1 a goods bar code for a form: returned as the "goodsCode" extra (RESULT_OK);
 * 2 an order pick code: the order is looked up and VerifyOrderActivity opens to confirm it;
 * 3 an express number: returned as the "recode" extra (RESULT_OK);
 * 4 a booking consumption code: a package card code ("85...") is posted as a QrCodeEvent for the
 * booking list, any other code opens VerifyBeautyOrderActivity; "输入消费码" lets the code be typed
 * (VerifyBeautyOderInputCodeActivity), and a typed card code comes back as a VerifyCodeEvent.
 *
 * There is no camera preview: the code is read from a picture, either the content Uri passed as
 * the "image_uri" extra or one picked with the "相册" button, and decoded with zxing.
 */
public class CaptureActivity extends StateFulActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_IMAGE_URI = "image_uri";
    public static final int TYPE_BOOKING = 4;
    /**
     * Request code of the album picker; onActivityResult ignores results for any other code.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Read in initTitle. It is 0 when the extra is missing, which makes the screen a goods stock
     * scan.
     */
    private int mType;
    private ImageView mImageView;
    private TextView mHintView;

    public static Intent createIntent(Context context, int type) {
        return newIntent(context, type);
    }

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public String initTitle() {
        // mType is set here, not in onCreate, because initContentView reads it too and relies on
        // initTitle having run first.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        switch (mType) {
            case 2:
                return "扫码验证";
            case 3:
                return "扫描快递单号";
            case TYPE_BOOKING:
                return "扫码核销";
            default:
                return "扫一扫";
        }
    }

    @Override
    public View initContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_capture, null, false);
        mImageView = (ImageView) view.findViewById(R.id.capture_image);
        mHintView = (TextView) view.findViewById(R.id.capture_hint);
        view.findViewById(R.id.capture_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
        if (mType == TYPE_BOOKING) {
            View input = view.findViewById(R.id.capture_input);
            input.setVisibility(View.VISIBLE);
            input.setOnClickListener(v -> startActivity(VerifyBeautyOderInputCodeActivity.newIntent(this)));
            // A typed code takes the same path as a scanned one, including the "85" check. Its
            // subscription is kept in mDisposables together with the request subscriptions.
            mDisposables.add(RxBus.getDefault().subscribe(AppEvents.VerifyCodeEvent.class,
                    event -> handleResult(event.pickCode)));
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // decodeUri writes to the views found in initContentView, so the Uri is decoded after
        // super.onCreate rather than before it.
        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        if (uri != null) {
            decodeUri(uri);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result for another request or a reply without a Uri leaves the
        // screen as it was.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodeUri(data.getData());
        }
    }

    private void decodeUri(Uri uri) {
        Bitmap bitmap = null;
        // Any failure to open or read the Uri is only printed. It leaves bitmap null and ends in
        // the failure hint below, as does a stream that BitmapFactory cannot decode.
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in != null) {
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The stream is closed in finally so it is released even when decoding throws.
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            mHintView.setText("图片读取失败");
            ToastUtil.show("图片读取失败");
            return;
        }
        mImageView.setImageBitmap(bitmap);
        String text = decode(bitmap);
        // decode returns null when nothing is read; TextUtils.isEmpty catches that as well as an
        // empty text.
        if (TextUtils.isEmpty(text)) {
            mHintView.setText("未识别到二维码/条码");
            ToastUtil.show("未识别到二维码/条码");
            return;
        }
        mHintView.setText(text);
        handleResult(text);
    }

    /**
     * Reads a QR code or bar code from the bitmap; null when there is none.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels fills one ARGB int per pixel, row by row with a stride of width, so a 640x480
        // picture needs 307200 ints, which zxing turns into luminance.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader spend more time searching the image, and CHARACTER_SET tells
        // it to read byte-mode content as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // HybridBinarizer is tried first. ReaderException covers not-found, checksum and
            // format failures alike.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            // A second try with the other binarizer reads some flat, low-contrast pictures.
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (ReaderException ignored) {
                return null;
            }
        }
    }

    private void handleResult(String text) {
        Intent intent;
        // Types 1 and 3 return the text at once, while types 0 and 2 close only after a lookup
        // succeeds. Any other type shows the text in the hint and does nothing more.
        switch (mType) {
            case 0:
                findGoods(text);
                break;
            case 1:
                intent = new Intent();
                intent.putExtra("goodsCode", text);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 2:
                verifyOrder(text);
                break;
            case 3:
                intent = new Intent();
                intent.putExtra("recode", text);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case TYPE_BOOKING:
                // Both branches end with finish, so the scan screen never stays open after a
                // booking code.
                if (text.startsWith("85")) {
                    AppEvents.QrCodeEvent event = new AppEvents.QrCodeEvent();
                    event.code = text;
                    RxBus.getDefault().post(event);
                } else {
                    startActivity(VerifyBeautyOrderActivity.newIntent(this, text));
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the goods with this bar code and opens its stock screen.
     */
    private void findGoods(String goodsCode) {
        // this serves as the IFDialog, so ProgressSubscriber shows the loading dialog while the
        // goods is looked up. A reply without a result shows its errorMsg, or "未找到该商品" when that
        // is empty.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getGoodsByCode(goodsCode),
                new OnNextOnErrorNoMatch<Response<Goods>>() {
                    @Override
                    public void onNext(Response<Goods> response) {
                        if (response.result == null) {
                            ToastUtil.show(TextUtils.isEmpty(response.errorMsg) ? "未找到该商品" : response.errorMsg);
                            return;
                        }
                        Intent intent = new Intent(CaptureActivity.this, QrStorageActivity.class);
                        intent.putExtra("goods", response.result);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void notMatch(Response<Goods> response) {
                        // A reply routed to notMatch only shows its errorMsg, and the screen stays
                        // open for another picture.
                        ToastUtil.show(response.errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Looks up the order with this pick code and opens its verify screen.
     */
    private void verifyOrder(String pickCode) {
        // Same flow as findGoods, with "未找到该订单" as the fallback message and VerifyOrderActivity as
        // the next screen.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getValidatePickCode(pickCode),
                new OnNextOnErrorNoMatch<Response<OrderInfo>>() {
                    @Override
                    public void onNext(Response<OrderInfo> response) {
                        if (response.result == null) {
                            ToastUtil.show(TextUtils.isEmpty(response.errorMsg) ? "未找到该订单" : response.errorMsg);
                            return;
                        }
                        // A positive distance is divided by 1000 and rounded to one decimal: 2360
                        // becomes 2.36, then "2.4", so 2.4 is stored. Zero or a negative value is
                        // stored as 0. Locale.US keeps '.' as the separator so Double.parseDouble
                        // can read the text back in any device locale.
                        response.result.distance = response.result.distance > 0 ? Double.parseDouble(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(response.result.distance / 1000)) : 0;
                        Intent intent = new Intent(CaptureActivity.this, VerifyOrderActivity.class);
                        // VerifyOrderActivity receives the rewritten distance in the "data" extra.
                        intent.putExtra("data", response.result);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void notMatch(Response<OrderInfo> response) {
                        ToastUtil.show(response.errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
