/*
 * Bitmap helpers for saving images as JPEG or PNG files, decoding Base64 text into a Bitmap, and
 * decoding a photo at half resolution before turning it upright from its EXIF orientation. Every
 * save helper ends in saveBitmap, which writes the compressed image, passes the absolute path to
 * another helper and returns that path. decodeSampledBitmap runs a sampled decode, then
 * getExifRotation and rotateBitmap.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import f.k.a.b;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tai.mengzhu.circle.App;

/**
 * 功能描述：Bitmap 操作相关，包括采样解码，旋转，保存，base64===》bitmap
 **/
public class ImageUtils {

    /**
     * 格式化生成图片名称
     *
     * @return str
     */
    public static String generateJpgName() {
        return "IMG_" + b.b() + ".jpg";
    }

    public static String generatePngName() {
        return "IMG_" + b.b() + ".png";
    }

    public static String saveJpgToDefault(Context context, Bitmap bitmap) {
        // The default directory is App's pictures path; JPEG is written at quality 100, the
        // highest setting.
        return saveJpgToDir(context, bitmap, App.getInstance().getPicturesPath());
    }

    public static String saveJpgToDir(Context context, Bitmap bitmap, String dirName) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, dirName, generateJpgName(), 100);
    }

    public static String savePngToDefault(Context context, Bitmap bitmap) {
        return savePngToDir(context, bitmap, App.getInstance().getPicturesPath());
    }

    public static String savePngToDir(Context context, Bitmap bitmap, String dirName) {
        // PNG is lossless, so compress ignores the quality of 100 passed here.
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.PNG, dirName, generatePngName(), 100);
    }

    /**
     * save bitmap to file with on finish
     *
     * @param bitmap   bitmap
     * @param fileName fileName
     * @return str
     */
    public static String savePngWithName(Context context, Bitmap bitmap, String dirName, String fileName) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.PNG, dirName, fileName, 100);
    }

    /**
     * save bitmap to file with on finish
     *
     * @param bitmap        bitmap
     * @param picFormat     picFormat
     * @param fileDirectory fileDirectory
     * @param fileName      fileName
     * @param quality       quality
     * @return str
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat picFormat, String fileDirectory, String fileName, int quality) {
        // The directory must already exist; if it does not, FileOutputStream throws and the catch
        // below handles it.
        File file = new File(fileDirectory, fileName);//将要保存图片的路径
        //保存
        try {
            FileOutputStream bos = new FileOutputStream(file);
            bitmap.compress(picFormat, quality, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is computed and returned whether or not the write above succeeded.
        String absolutePath = file.getAbsolutePath();
        f.k.a.l.d_2.n(context, absolutePath);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + absolutePath);
        return absolutePath;
    }

    public static Bitmap decodeBase64(String base64) {
        // Invalid Base64 throws IllegalArgumentException, while valid Base64 that is not an image
        // makes decodeByteArray return null.
        byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

    }

    /**
     * 将本地图片按 1/2 采样解码，并按 EXIF 方向旋转
     *
     * @param filePath 图片路径
     * @return bitmap
     */
    public static Bitmap decodeSampledBitmap(String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // 第一次解码
            options.inJustDecodeBounds = true;
            // This first pass only reads the image bounds into options and allocates no pixels.
            BitmapFactory.decodeFile(filePath, options);

            // 固定缩放比
            options.inSampleSize = 2;// 第二次解码
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            // A failed decode, for example a missing or non-image file, returns null before the
            // EXIF file is read.
            if (bitmap == null) return null;

            // 获取旋转角度
            int rotation = getExifRotation(filePath);
            return rotateBitmap(bitmap, rotation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获得照片的角度
     *
     * @param filePath 图片路径
     * @return int
     */
    public static int getExifRotation(String filePath) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotation values map to angles; normal, flipped and transposed
            // orientations, and any unreadable EXIF data, leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
            }
        } catch (IOException exif) {
            exif.printStackTrace();
        }

        return rotation;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        if (bitmap == null) {
            return null;
        }

        // bitmap rotation
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // createBitmap fits the output to the rotated bounds, so 90 degrees on a 2000x1500 bitmap
        // gives 1500x2000; the filter flag smooths the resampling.
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
