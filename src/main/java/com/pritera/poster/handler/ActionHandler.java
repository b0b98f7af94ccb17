package com.pritera.poster.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.pritera.poster.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * The editing actions of the template editor that fetch a picture: pick one from the gallery (the
 * result reaches the activity's onActivityResult with PictureConfig.CHOOSE_REQUEST), or make a QR
 * code from a link the user types (handed to the listener as a bitmap). The poster's text views
 * are registered with it, as they are edited through the editor panel rather than a keyboard.
 */
public class ActionHandler {
    private static final int QR_SIZE = 400;

    private final Activity activity;
    private final ImageSourceListener listener;
    private final LayoutInflater inflater;

    public ActionHandler(Activity activity, ImageSourceListener listener, LayoutInflater inflater) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = inflater;
    }

    public void pickImage() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Asks for a link and hands its QR code to the listener.
     */
    public void pickQrCodeImage() {
        View view = inflater.inflate(R.layout.dialog_qr_code_create, null, false);
        final EditText contentEdit = (EditText) view.findViewById(R.id.qrContentEdit);
        new AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("生成", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = contentEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Bitmap qrCode = createQrCode(content);
                        if (qrCode != null) {
                            listener.onBitmapPicked(qrCode);
                        } else {
                            Toast.makeText(activity, "二维码生成失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }

    /**
     * A poster text is changed through the editor panel its click opens, so the view itself takes
     * no focus and opens no keyboard.
     */
    public void registerTextView(TextView textView) {
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
    }

    private static Bitmap createQrCode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
