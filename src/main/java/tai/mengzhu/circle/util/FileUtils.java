/*
 * Static helpers for files on disk: formatting byte counts, copying, creating, deleting and
 * renaming files, turning a Bitmap into a one-page PDF, resolving a content Uri to a path, and
 * moving file contents to and from Base64. Many methods catch exceptions themselves and report
 * failure as false, null, zero or an empty result, so callers must check return values.
 * createFile, writeBase64ToFile, deleteFolder and the size helpers build on each other, and
 * logMessages joins its arguments into one debug line.
 */
package tai.mengzhu.circle.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Keeps the zero padding, so 1536 bytes gives "1.50K".
     */
    public static String formatSize(long bytes) {
        return formatSizeScaled(bytes, true);
    }

    /**
     * 文件大小单位转换
     *
     * @param bytes        文件大小: B
     * @param isComplement 格式不足是否补0: 不足2位小数, 例如"3.00K或3.50K或3.12G"
     * @return 返回 xx unit
     */
    public static String formatSizeScaled(long bytes, boolean isComplement) {
        // Zero returns "0B" rather than "0.00B"; negative values fall into the bytes branch
        // because they are below 1024, so -5 gives "-5.00B".
        if (bytes == 0) {
            return "0B";
        }
        double value;
        String unit;
        // Thresholds are powers of 1024, and the G branch takes everything from 1 GiB up, so 5 TiB
        // shows as "5120.00G".
        if (bytes < 1024) {
            value = bytes;
            unit = "B";
        } else if (bytes < 1024 * 1024) {
            value = (double) bytes / 1024;
            unit = "K";
        } else if (bytes < 1024 * 1024 * 1024) {
            value = (double) bytes / (1024 * 1024);
            unit = "M";
        } else {
            value = (double) bytes / (1024 * 1024 * 1024);
            unit = "G";
        }
        // HALF_UP rounds to two places: 1536 bytes is 1.5 K, giving "1.50K" with padding; 2048
        // bytes gives "2.00K".
        BigDecimal dValue = new BigDecimal(value);
        String scale;
        if (isComplement) {
            scale = dValue.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } else {
            // Without padding, trailing zeros are stripped, so 1536 gives "1.5K" and 2048 gives
            // "2K"; toPlainString keeps 1000 bytes as "1000B" instead of scientific notation.
            scale = dValue.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        return scale + unit;
    }

    /**
     * 复制文件
     *
     * @param srcPath 源路径
     * @param desPath 目标路径
     * @return true or false
     */
    public static boolean copyFile(String srcPath, String desPath) {
        try {
            File originFile = new File(srcPath);
            // Returns false without touching the destination when the source is missing, is a
            // directory or cannot be read.
            if (originFile.exists() && originFile.isFile() && originFile.canRead()) {
                FileInputStream inputStream = new FileInputStream(srcPath);//读入原文件
                // The destination is created or overwritten; bytes are then copied through a 1 KB
                // buffer until read() returns -1.
                FileOutputStream fileOutputStream = new FileOutputStream(desPath);
                byte[] buffer = new byte[1024];
                int bufLen;
                while ((bufLen = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bufLen);
                }
                inputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while opening or copying is reported as false.
            return false;
        }
    }

    /**
     * 创建文件（已存在则先删除）
     *
     * @param filePath 文件路径
     * @return File 路径文件
     */

    public static File createFile(String filePath) {
        File file = new File(filePath);
        // An existing file is deleted first so the result starts empty; the delete and create
        // results are only logged, and the File object is returned either way.
        if (file.exists()) {
            boolean delete = file.delete();
            logMessages("createFile(): ", "exists-delete=" + delete);
        }
        try {
            boolean newFile = file.createNewFile();
            logMessages("createFile(): ", "create=" + newFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Create a pdf file from bitmap
     *
     * @param bitmap   input bitmap image
     * @param fileName output pdf file path
     * @return the pdf file, or null on failure
     */
    public static File bitmapToPdf(Bitmap bitmap, String fileName) {
        try {
            // A single page is sized exactly to the bitmap's width and height in pixels, with page
            // number 1.
            PdfDocument document = new PdfDocument();
            // crate a page description
            PdfDocument.PageInfo pageInfo =
                    new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1)
                            .create();
            // start a page
            PdfDocument.Page page = document.startPage(pageInfo);
            // get canvas from page's object
            Canvas canvas = page.getCanvas();
            // The page is painted white before the bitmap is drawn, so transparent pixels come out
            // white in the PDF.
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            // draw bitmap on canvas
            canvas.drawPaint(paint);
            // Drawn unscaled at the origin with no paint, which fills the page because the page
            // matches the bitmap's size.
            canvas.drawBitmap(bitmap, 0f, 0f, null);
            document.finishPage(page);

            // write the document content into the file
            File file = new File(fileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            document.writeTo(outputStream);

            outputStream.close();

            document.close();   // close all resources

            // The stream and document are closed before the existence check; the file is returned
            // only if it is on disk.
            return file.exists() ? file : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including a null bitmap, yields null.
        return null;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件位置
     * @return true or false
     */
    public static boolean deleteFile(String filePath) {
        //filePath可能为空或?
        if (TextUtils.isEmpty(filePath)) {
            // A null or empty path counts as already deleted.
            return true;
        }
        File file = new File(filePath);
        // A path that does not exist also counts as success; only an actual delete attempt can
        // return false.
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * 根据路径删除目录（包括此目录）
     *
     * @param filePath 文件目录路径
     * @return true or false
     */
    public static boolean deleteFolder(String filePath) {
        boolean flag = true;
        String separator = File.separator;
        // filePath must be non-null, since it is used here without an empty check; the appended
        // separator is dropped again by File, so both forms name the same directory.
        if (!filePath.endsWith(separator)) {
            filePath = filePath + separator;
        }
        File dirFile = new File(filePath);
        // Returns false for a missing path or for a plain file, so this never deletes a single
        // file.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            logMessages("deleteFolder(): ", "删除目录失败, ", filePath, "不存在！");
            return false;
        }
        // 文件夹
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Depth first: files are deleted and subdirectories recursed into, stopping at the first
        // failure so the directory itself is kept.
        if (files != null && files.length > 0) {
            for (File file : files) {
                // 删除子文件
                if (file.isFile()) {
                    flag = deleteFile(file.getAbsolutePath());
                    if (!flag) break;
                }
                // 删除子目录
                else if (file.isDirectory()) {
                    flag = deleteFolder(file.getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        //删除当前空目录
        if (!flag) return false;
        // The directory is deleted only after it has been emptied, because File.delete() fails on
        // a non-empty directory.
        return dirFile.delete();
    }

    /**
     * 检测文件是否存在
     *
     * @param filePath 文件路径
     * @return true or false
     */
    public static Boolean fileExists(String filePath) {
        // Returns a boxed Boolean that is never null; an empty path or an exception gives false.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        try {
            File f = new File(filePath);
            return f.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取得文件大小
     *
     * @param file file
     * @return long
     */
    public static long getFileSize(File file) {
        long size = 0;
        try {
            // A missing file reports 0, the same as an empty file, so the two cannot be told apart
            // from the result.
            if (file.exists()) {
                size = file.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 取获文件大小
     *
     * @param filePath 文件路径
     * @return long
     */
    public static long getFileSizeByPath(String filePath) {
        // An empty path yields 0 without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        return getFileSize(new File(filePath));
    }

    /**
     * 取得格式化后文件大小
     *
     * @param file file
     * @return string
     */
    public static String getFormattedFileSize(File file) {
        // A missing or null file formats as "0B", since getFileSize catches the failure and
        // returns 0.
        return formatSize(getFileSize(file));
    }

    /**
     * 根据 Uri 获取文件路径
     *
     * @param context 上下文
     * @param uri     Uri
     * @return string
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        // A null Uri skips the lookup and returns null.
        if (uri != null) {
            try {
                // Asks the resolver for the DATA column of this Uri; a null or empty cursor leaves
                // path null.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                ContentResolver resolver = context.getContentResolver();
                Cursor cursor = resolver.query(uri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the column is absent, which sends control
                    // to the fallback below.
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    path = cursor.getString(columnIndex);
                    cursor.close();
                } else if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                // Fallback when the query throws: the Uri's own path is used, with a leading
                // "/external/" or "/external_files/" segment replaced by the external storage
                // root, so "/external_files/Download/a.pdf" becomes that root followed by
                // "Download/a.pdf".
                String externalFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                path = uri.getPath();
                if (path.startsWith("/external/")) {
                    path = path.replaceFirst("/external/", externalFilePath);
                } else if (path.startsWith("/external_files/")) {
                    path = path.replaceFirst("/external_files/", externalFilePath);
                }
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * 生成文件名称
     *
     * @return string
     */
    public static String generateFileName() {
        // Formats the current date as eight digits in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateString = sdf.format(new Date());
        Random random = new Random();
        // nextDouble() times 90000, truncated, gives 0 to 89999; adding 10000 gives a five-digit
        // number from 10000 to 99999, which is followed by the eight-digit date for 13 digits in
        // all.
        int ranNum = (int) (random.nextDouble() * (99999 - 10000 + 1)) + 10000;
        return ranNum + dateString;
    }

    /**
     * Joins all parts with no separator into one debug line; null or empty input logs an empty
     * message.
     */
    private static void logMessages(String... messages) {
        StringBuilder sb = new StringBuilder();
        if (messages != null && messages.length > 0) {
            for (String message : messages) {
                sb.append(message);
            }
        }
        Log.d(TAG, sb.toString());
    }

    /**
     * 读取本地文件的 base64
     *
     * @param path 文件路径
     * @return base64 字符串
     */
    public static String readFileAsBase64(String path) {
        File file = new File(path);
        //Create byte array large enough to hold the content
        int size = (int) file.length();
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(path));
            System.out.println(buf.read(bytes, 0, bytes.length));
            buf.close();
        } catch (Exception e) {
            // On failure the buffer is still encoded, so a missing file, whose length is 0, gives
            // an empty string.
            e.printStackTrace();
        }
        // NO_WRAP produces one line with no newlines; the full encoded string is also written to
        // the debug log.
        String result = Base64.encodeToString(bytes, Base64.NO_WRAP);
        logMessages("readFileBase64: ", result);
        return result;
    }

    /**
     * 重命名一个文件
     *
     * @param filePath    源文件路径
     * @param newFilePath 目标文件路径
     * @return 重命名后的文件，失败返回 null
     */
    public static File renameFile(String filePath, String newFilePath) {
        // A null or empty path on either side returns null before any file access.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (TextUtils.isEmpty(newFilePath)) {
            return null;
        }
        File file = new File(filePath);
        // renameTo's result decides the outcome; on success a new File for the target path is
        // returned.
        boolean success = file.renameTo(new File(newFilePath));
        if (success) {
            return new File(newFilePath);
        }
        return null;
    }

    /**
     * 将 byteBase64 写入本地 IO
     *
     * @param filePath 文件路径
     * @param base64   base64 内容
     * @return 写入的文件
     */
    public static File writeBase64ToFile(String filePath, String base64) {
        // createFile clears any existing file first. The File is returned even when decoding or
        // writing fails.
        File storeFile = createFile(filePath);
        try {
            OutputStream outputStream = new FileOutputStream(storeFile);
            // Decoding finishes before anything is written, so invalid Base64 throws here and
            // leaves the newly created file empty.
            outputStream.write(Base64.decode(base64, Base64.DEFAULT));
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return storeFile;
    }

}
