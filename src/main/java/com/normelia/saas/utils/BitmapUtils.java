/*
 * Saves bitmaps and files into the device's shared media store, converts images to and from
 * Base64, compresses a JPEG toward a size limit, pixelates a bitmap into mosaic blocks, and
 * overlays a second bitmap and a caption on a base image. All methods are static and keep no
 * state. saveToDCIM and saveFileDCIM insert a MediaStore row first, write bytes into the returned
 * Uri, then broadcast a media-scan intent for it. compressBitmap relies on setSubstractSize to
 * pick how far quality drops per step.
 */
package com.normelia.saas.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";


    /**
     * Same as the four-argument form with the result toast enabled.
     */
    public static boolean saveToDCIM(Bitmap bitmap, String name, Context context) {
        return saveToDCIM(bitmap, name, context, true);
    }

    /**
     * Returns true only if the row was inserted and the image written; showMsg decides whether a
     * toast reports the outcome.
     */
    public static boolean saveToDCIM(Bitmap bitmap, String name, Context context, boolean showMsg) {

        Uri uri = null;
        // An empty or null name falls back to the current epoch milliseconds as text.
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + "";
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, name);
        // From Android 10 (Q) the store places the file by RELATIVE_PATH under DCIM; older
        // versions need an absolute file path in the DATA column instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + name + ".JPEG");
        }
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Any exception from inserting, opening, writing or closing ends in the failure toast and
        // false, and the scan broadcast below is skipped.
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            if (showMsg)
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            if (showMsg)
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return false;

        }
        // Reached only after a successful write; the broadcast asks the media scanner to index the
        // new item.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return true;

    }


    /**
     * 保存文档
     *
     * @param context
     * @param file    文件信息
     */
    public static void displayToGallery(Context context, File file) {
        // A null or missing file shows the not-found message and inserts nothing; the method
        // returns nothing either way.
        if (file == null || !file.exists())
            T.showShort(context, "图片不存在");
        else {
            String path = file.getAbsolutePath();
            // 其次把文件插入到系统图库
            try {
                // insertImage copies the image into the store with the current milliseconds as
                // title and the file name as description; only FileNotFoundException is caught, so
                // other exceptions reach the caller.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), path, System.currentTimeMillis() + "", file.getName() + "");
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                T.showShort(context, "保存成功");
            } catch (FileNotFoundException e) {
                T.showShort(context, "保存失败");
                e.printStackTrace();
            }
        }
    }

    public static boolean saveFileDCIM(Context context, File f, String prefix, String type) {

        String suffix;
        // The suffix comes from the first substring that matches, in this order: "image/gif"
        // yields .gif rather than .jpg, "application/pdf" yields .pdf, and an unmatched type such
        // as "text/plain" falls back to .jpg. A null type throws here, before the try block, so it
        // reaches the caller instead of returning false.
        if (type.contains("gif")) {
            suffix = ".gif";
        } else if (type.contains("image")) {
            suffix = ".jpg";
        } else if (type.contains("video")) {
            suffix = ".mp4";
        } else if (type.contains("audio")) {
            suffix = ".mp3";
        } else if (type.contains("pdf")) {
            suffix = ".pdf";
        } else {
            suffix = ".jpg";
        }
        try {
            String time = System.currentTimeMillis() + "";
            Uri localUri = null;
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type);
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "file_" + prefix + time + suffix);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
            } else {
                contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + prefix + time + suffix);
            }
            // The same type tests pick the collection the row goes into; a type matching none of
            // them leaves localUri null.
            if (type.contains("image") || type.contains("gif")) {
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type);
                localUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else if (type.contains("video")) {
                localUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else if (type.contains("audio")) {
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type);
                localUri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else if (type.contains("pdf")) {
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type);
                localUri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), contentValues);
            }
            OutputStream outputStream = context.getContentResolver().openOutputStream(localUri);
            // The source is read through a file Uri built from f, so f must be a readable local
            // file.
            InputStream openInputStream = context.getContentResolver().openInputStream(Uri.fromFile(f));
            // Copies in 4096-byte chunks until read returns -1 at end of stream; a 10000-byte file
            // goes across as 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int size = 0; //每次读取byte数组，获得到实际读取的字节数 size <= buffer.length
            //通过inputStream读取数据，把数据全部放到outInputStream对象中

            while ((size = openInputStream.read(buffer)) > 0) {
                //通过outInputStream写数据
                outputStream.write(buffer, 0, size);
            }
            outputStream.flush();
            outputStream.close();
            openInputStream.close();
            T.showOnMainThread(context, "保存成功");
            // Scanning is requested only after both streams are closed, so the indexer sees the
            // complete file.
            Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            it.setData(localUri);
            context.sendBroadcast(it);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            T.showOnMainThread(context, "保存失败");
            return false;
        }
    }


    /**
     * The returned bitmap is the view's own drawing cache, so a later cache rebuild or
     * destroyDrawingCache on the view can change or recycle it.
     */
    public static Bitmap coverToBitmap(View v) {
        v.buildDrawingCache();
        return v.getDrawingCache();
    }


    /**
     * 将bitmap转换成base64字符串
     *
     * @param bitmap
     * @return base64 字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // A null bitmap skips the work and returns null; an IOException also leaves the result
        // null.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream does not clear its contents, so toByteArray
                // still works after close, and the second flush and close in finally do nothing
                // more.
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts a newline every 76 characters, so the string is
                // multi-line for larger images.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imageToBase64(String path) {
        // A null or empty path returns null, and so does any failure to open or read, since every
        // exception is caught and logged. The whole file is read into one array, and NO_CLOSE does
        // not include NO_WRAP, so the result is line-wrapped like DEFAULT output.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            // 创建一个字符流大小的数组。
            data = new byte[is.available()];
            // 写入数组
            is.read(data);
            // 用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 对字符串解码并保存在指定的文件里
     */
    public static boolean base64ToFile(String base64Code, String targetPath) {
        // Malformed Base64 makes decode throw IllegalArgumentException outside the try, so it
        // reaches the caller rather than returning false.
        byte[] buffer = Base64.decode(base64Code, Base64.NO_WRAP);
        for (int i = 0; i < buffer.length; ++i) {

            if (buffer[i] < 0) {//调整异常数据
                buffer[i] += 256;
            }
        }
        // Returns true only after write, flush and close all succeed; a path that cannot be opened
        // or a write error returns false.
        OutputStream out = null;
        try {
            out = new FileOutputStream(targetPath);
            out.write(buffer);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param fromFileName  源文件
     * @param filesize      压缩到 xx 限制以下
     * @param toFileName    生成文件地址
     */
    public static boolean compressBitmap(String fromFileName, int filesize, String toFileName) {

        // filesize is in KB. The loop below keeps lowering JPEG quality until the output is at
        // most filesize * 1024 bytes or quality reaches zero.
        Log.i(TAG, "图片处理开始..");

        // 获取源文件
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the full pixels, not just the bounds, since the loop below re-encodes the whole
        // image.
        options.inJustDecodeBounds = false;
        Bitmap bitmap  = BitmapFactory.decodeFile(fromFileName, options);

        // A path that cannot be decoded as an image returns false before anything is written.
        if (null == bitmap) {
            Log.i(TAG, "bitmap 为空");
            return false;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 先压缩一次
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        Log.i(TAG, "图片分辨率压缩后：" + baos.toByteArray().length / 1024 + "KB");
        int quality = 100;
        // Each pass drops quality by a step chosen from the current size: with filesize 200 and a
        // first output of 900 KB the step is 40 (quality 60); if that gives 400 KB the step is 10
        // (quality 50), and so on. The loop also stops at quality 0 even if the output is still
        // over the limit, and that output is written anyway.
        while (baos.toByteArray().length > filesize * 1024 && quality > 0) {
            int substractSize = setSubstractSize(baos.toByteArray().length / 1024);
            // reset empties the buffer so each pass measures only the latest encoding.
            baos.reset();
            quality = Math.max(0, quality - substractSize);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            Log.i(TAG, "图片压缩后：" + baos.toByteArray().length / 1024 + "KB");
        }
        Log.i(TAG, "图片处理完成!" + baos.toByteArray().length / 1024 + "KB");
        // A write failure is only logged and the method still returns true, so true means the
        // image decoded, not that the file was saved.
        try {
            FileOutputStream fos = new FileOutputStream(new File(toFileName));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bitmap was decoded here and is not returned, so its pixel memory is released here.
        if (null != bitmap) bitmap.recycle();

        return true;
    }

    /**
     * 马赛克处理
     *
     * @param blockSize 马赛克粗细, 数值越小,分辨率越高
     */
    public static Bitmap BitmapMosaic(Bitmap src, int blockSize) {
        // Null, zero-sized or recycled input returns null; blockSize must be positive, since zero
        // divides by zero just below.
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0 || src.isRecycled()) {
            return null;
        }

        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        // 小块个数
        int xBlock = width / blockSize;
        // xBlock and yBlock count whole blocks; the loops run one past them (<=) to cover the
        // leftover strip at the right and bottom edges.
        int yBlock = height / blockSize;

        int color[] = new int[blockSize * blockSize], block_w = blockSize, block_h = blockSize;
        // Example: width 105 with blockSize 10 gives xBlock 10, and i = 10 handles the 5-pixel
        // strip at x = 100; with width 100 that strip is 0 wide and is skipped.
        for (int i = 0; i <= xBlock; i++) {
            for (int j = 0; j <= yBlock; j++) {

                int it = 0;
                int jt = 0;
                int is = 0;

                // 右边处理
                if (i == xBlock && j != yBlock) {
                    block_w = width - i * blockSize;
                    block_h = blockSize;
                    // break leaves the inner j loop, so at i == xBlock with no leftover width the
                    // whole last column is skipped.
                    if (block_w == 0)
                        break;
                    it = i * blockSize;
                    jt = j * blockSize;
                    is = 1;
                }
                // 底部
                else if (i != xBlock && j == yBlock) {
                    block_w = blockSize;
                    block_h = height - j * blockSize;
                    if (block_h == 0)
                        break;
                    it = i * blockSize;
                    jt = j * blockSize;
                    is = 2;
                }
                // 右下角
                else if (i == xBlock && j == yBlock) {
                    block_w = width - i * blockSize;
                    block_h = height - j * blockSize;
                    if (block_w == 0 || block_h == 0)
                        break;
                    it = i * blockSize;
                    jt = j * blockSize;
                    is = 3;
                }
                // 普通的小块
                else {
                    it = i * blockSize;
                    jt = j * blockSize;
                    block_w = blockSize;
                    block_h = blockSize;
                }
                // 以 blockSize 为行宽读入缓冲区
                src.getPixels(color, 0, blockSize, it, jt, block_w, block_h);

                int avg_alpha = 0, avg_red = 0, avg_green = 0, avg_blue = 0;
                // The sums cover the first block_w * block_h buffer entries; the averages use
                // integer division, so red values 10 and 11 average to 10.
                int ncrs = block_w * block_h;// 个数
                // 计算总值
                for (int k = 0; k < ncrs; k++) {
                    avg_red += Color.red(color[k]);
                    avg_green += Color.green(color[k]);
                    avg_blue += Color.blue(color[k]);
                    avg_alpha += Color.alpha(color[k]);
                }
                // 计算平均值
                avg_alpha /= ncrs;
                avg_red /= ncrs;
                avg_green /= ncrs;
                avg_blue /= ncrs;

                // Every pixel of the block gets the same averaged colour, alpha included, which
                // produces the flat mosaic tile.
                int averageColor = Color.argb(avg_alpha, avg_red, avg_green,
                        avg_blue);
                // 处理当前小块
                for (int k = 0; k < ncrs; k++) {
                    color[k] = averageColor;
                }

                // The edge cases pass the leftover width or height, which equal block_w and
                // block_h as computed above, so each write stays inside the new bitmap's bounds.
                if (is == 1) {
                    bitmap.setPixels(color, 0, block_w, i * blockSize, j
                            * blockSize, width - i * blockSize, block_h);
                } else if (is == 2) {
                    bitmap.setPixels(color, 0, blockSize, i * blockSize, j
                            * blockSize, block_w, height - j * blockSize);
                } else if (is == 3) {
                    bitmap.setPixels(color, 0, blockSize, i * blockSize, j
                            * blockSize, width - i * blockSize, height - j
                            * blockSize);
                } else {
                    bitmap.setPixels(color, 0, blockSize, i * blockSize, j
                            * blockSize, block_w, block_h);
                }
            }
        }

        // The source is only read; the result is a new bitmap of the same size, owned by the
        // caller.
        return bitmap;
    }


    /*
     *  @param text 水印内容
     *  @param headBitmap 底图
     *  @param qrcodeBitmap 二维码信息
     *  @param qrcodeWidth 二维码的大小
     *  @param qrcodeHeight 二维码的大小
     *  @param x 二维码坐标
     *  @param y
     */
    public static Bitmap mergeBitmap(String text, Bitmap headBitmap, Bitmap qrcodeBitmap, int qrcodeWidth, int qrcodeHeight, int x, int y) {
        // 绘制的底图
        Bitmap result = Bitmap.createBitmap(headBitmap.getWidth(), headBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // 画笔
        Paint paint;

        // 画板
        Canvas canvas = new Canvas(result);

        // The result has headBitmap's size, so any part of the second bitmap or caption drawn past
        // its edges is cut off; a null headBitmap fails on getWidth above.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        // 设置背景填充颜色，Transparent 表示透明
        canvas.drawColor(Color.TRANSPARENT);

        // drawBitmap 按原始尺寸大小绘制底图，无需 scale
        canvas.drawBitmap(headBitmap, new Matrix(), null);

        // With no second bitmap the result is a plain copy of headBitmap and the text is not drawn
        // at all.
        if (null != qrcodeBitmap) {

            // 按原尺寸绘制 二维码信息
            canvas.drawBitmap(qrcodeBitmap, x, y, null);

            // 绘制文字水印
            paint = new Paint();
            // 设置水印颜色
            paint.setColor(Color.BLACK);
            // Text size 40 is in pixels of the result. Example: a 750-wide base and text measuring
            // 350 give x = 200; a 300-high second bitmap at y = 400 puts the baseline at 754. Text
            // wider than the base gives a negative x and is clipped on both sides.
            paint.setTextSize(40);
            paint.setStyle(Paint.Style.FILL);
            // 得到文字绘制的范围
            paint.getFontMetrics();
            // 获取水印文字宽的数值
            float contentTextWidth = paint.measureText(text);
            // 文字基线位于二维码底部下方 54px
            float ctTextHeight = qrcodeBitmap.getHeight() + y + 54;
            // 居中显示
            float ctTextWidth = (headBitmap.getWidth() - contentTextWidth) / 2;
            canvas.drawText(text, ctTextWidth, ctTextHeight, paint);
        }

        return result;

    }

    /**
     * 产生一个和给出图形大小不一样的图形
     *
     * @param bitmap
     * @param w      产生的图像长
     * @param h      产生的图像高
     * @return 指定大小的图像
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        // Each factor is target size over current size, e.g. 400 wide scaled to 200 gives 0.5,
        // while a matching dimension keeps 1.0. createBitmap applies the matrix, and the false
        // argument turns off bilinear filtering, so pixels are sampled without smoothing.
        float scaleWidth = 1.0f;
        float scaleHeight = 1.0f;
        if (bitmap.getWidth() != w) {
            scaleWidth = w * 1.0f / bitmap.getWidth();
        }
        if (bitmap.getHeight() != h) {
            scaleHeight = h * 1.0f / bitmap.getHeight();
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * 设置压缩尺寸
     *
     * @param size
     * @return
     */
    private static int setSubstractSize(int size) {
        // Larger outputs get bigger quality steps: over 1000 KB drops 60, over 750 drops 40, over
        // 500 drops 20, anything else 10. The bounds are exclusive, so exactly 1000 still drops
        // 40.
        if (size > 1000)
            return 60;
        else if (size > 750)
            return 40;
        else if (size > 500)
            return 20;
        else
            return 10;
    }

}
