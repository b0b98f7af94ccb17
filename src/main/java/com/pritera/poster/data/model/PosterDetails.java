/*
 * Poster template detail returned by the template detail request: canvas size, background and
 * preview images, and lists of text and image layers. Each layer has its own size, top-left point
 * and zindex. Editable properties are wrapped in small beans that pair a canEdit int with a string
 * value. Alignment codes are kept as the stored integers and become Gravity constants only through
 * the two getters.
 */
package com.pritera.poster.data.model;

import android.view.Gravity;

import java.io.Serializable;
import java.util.List;

public class PosterDetails implements Serializable {
    public String id;//模板id
    public String title;//模板名
    public int categoryId;//模板分类id
    public double width;//模板大小
    public double height;
    public String bgImgUrl;//背景图片原图地址
    public String publishDt;//发布日期
    public String previewImgUrl;//模板缩略图
    public List<PosterTplTextBean> posterTplText;
    public List<PosterTplImgListBean> posterTplImgList;


    public static class PosterTplTextBean implements Serializable {
        public int zindex;
        public double width;
        public double height;
        public int textAlign; // 0:左 1：中 2: 右
        public int verticalAlign; // 0: 上 1:中 2:下
        public float lineHeight;

        /**
         * Maps the stored code 0, 1 or 2 to Gravity.LEFT, CENTER or RIGHT; any other value is
         * returned unchanged, so a code of 5 comes back as 5.
         */
        public int getTextAlign() {
            switch (this.textAlign) {
                case 0:
                    return Gravity.LEFT;
                case 1:
                    return Gravity.CENTER;
                case 2:
                    return Gravity.RIGHT;
            }
            return this.textAlign;
        }

        /**
         * Same mapping for vertical codes: 0 to Gravity.TOP, 1 to CENTER, 2 to BOTTOM, with other
         * values passed through as they are.
         */
        public int getVerticalAlign() {
            switch (this.verticalAlign) {
                case 0:
                    return Gravity.TOP;
                case 1:
                    return Gravity.CENTER;
                case 2:
                    return Gravity.BOTTOM;
            }
            return this.verticalAlign;
        }

        /**
         * Font size and colour are held as strings in value, not as numbers.
         */
        public FontSizeBean fontSize;
        public TopLeftPointBeanX topLeftPoint;
        public FontColourBean fontColour;
        public TextContentBean textContent;
        public FontBean font;

        public static class TopLeftPointBeanX implements Serializable {
            /**
             * 水平位置
             */
            public double x;
            /**
             * 垂直位置
             */
            public double y;
        }

        public static class FontColourBean implements Serializable {
            public int canEdit;
            /**
             * 颜色
             */
            public String value;
        }

        public static class FontSizeBean implements Serializable {
            public int canEdit;
            /**
             * 字体大小
             */
            public String value;
        }

        public static class FontBean implements Serializable {
            public int canEdit;
            public String value;
        }

        public static class TextContentBean implements Serializable {
            public int canEdit;
            /**
             * 显示的内容
             */
            public String value;
        }


    }

    /**
     * Image layer: imgUrl.value holds the image address, and its position and size use the same
     * double fields as text layers.
     */
    public static class PosterTplImgListBean implements Serializable {
        public int circularBead;
        public int zindex;
        public int isUploadQRCodeImg;
        public String borderColor;
        public double width;
        public double height;
        public float borderWidth;
        public TopLeftPointBean topLeftPoint;
        public ImgUrlBean imgUrl;

        public static class TopLeftPointBean implements Serializable {
            public double x;
            public double y;
        }

        public static class ImgUrlBean implements Serializable {
            public int canEdit;
            public String value;
        }


    }
}
