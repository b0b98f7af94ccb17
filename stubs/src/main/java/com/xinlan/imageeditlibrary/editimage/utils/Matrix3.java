// Stand-in for the image-edit library (com.xinlan.imageeditlibrary, not served by any registry): a
// 3x3 matrix of nine floats, row by row, as android.graphics.Matrix reads and writes them.
package com.xinlan.imageeditlibrary.editimage.utils;

public class Matrix3 {
    private final float[] values = new float[9];

    public Matrix3(float[] values) {
        System.arraycopy(values, 0, this.values, 0, 9);
    }

    /**
     * A copy of the nine values.
     */
    public float[] getValues() {
        float[] copy = new float[9];
        System.arraycopy(values, 0, copy, 0, 9);
        return copy;
    }

    /**
     * The inverse matrix (adjugate over determinant); a singular matrix gives the identity.
     */
    public Matrix3 inverseMatrix() {
        float[] m = values;
        float det = m[0] * (m[4] * m[8] - m[5] * m[7])
                - m[1] * (m[3] * m[8] - m[5] * m[6])
                + m[2] * (m[3] * m[7] - m[4] * m[6]);
        if (det == 0) {
            return new Matrix3(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1});
        }
        float[] r = new float[9];
        r[0] = (m[4] * m[8] - m[5] * m[7]) / det;
        r[1] = (m[2] * m[7] - m[1] * m[8]) / det;
        r[2] = (m[1] * m[5] - m[2] * m[4]) / det;
        r[3] = (m[5] * m[6] - m[3] * m[8]) / det;
        r[4] = (m[0] * m[8] - m[2] * m[6]) / det;
        r[5] = (m[2] * m[3] - m[0] * m[5]) / det;
        r[6] = (m[3] * m[7] - m[4] * m[6]) / det;
        r[7] = (m[1] * m[6] - m[0] * m[7]) / det;
        r[8] = (m[0] * m[4] - m[1] * m[3]) / det;
        return new Matrix3(r);
    }
}
