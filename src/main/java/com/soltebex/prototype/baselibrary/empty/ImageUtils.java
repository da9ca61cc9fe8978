/*
 * Shrinks an image file to a JPEG of about 500 KB or less and saves it under a random name in the
 * public Pictures folder. compressImage reads the bounds first, picks a sample factor with
 * calculateInSampleSize, and then lowers the JPEG quality in steps. It writes the result to the
 * file from createImageFile. It returns the original path whenever decoding, folder creation or
 * writing fails.
 */
package com.soltebex.prototype.baselibrary.empty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 压缩、保存图片
 */

public class ImageUtils {

    /**
     * Takes the smaller of the two rounded ratios, so the decoded image stays at least about the
     * requested size on one side. Example: 2000x4800 against 960x1600 gives widthRatio
     * round(2.08)=2 and heightRatio round(3.0)=3, so the result is 2. An image within both limits
     * gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static String compressImage(Context context, String path) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels and only fills outWidth and outHeight for the
        // sample size.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bmOptions);
        bmOptions.inSampleSize = calculateInSampleSize(bmOptions, 960, 1600);
        bmOptions.inJustDecodeBounds = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);
            // An unreadable file leaves the original path as the answer.
            if (bitmap == null) return path;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        } catch (OutOfMemoryError e) {
            bmOptions.inSampleSize = bmOptions.inSampleSize + 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        Bitmap source = null;
        int quality = 90;
        // Integer division means the loop runs while the buffer holds 501 KB or more. It
        // re-encodes the decoded bitmap at quality 90, then 85, 80 and so on.
        while (baos.toByteArray().length / 1024 > 500) {
            if (source == null) {
                source = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
            } else {
                baos.reset();
            }
            source.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 5;
        }
        // createImageFile only names the file; the FileOutputStream below creates it.
        File file = createImageFile(context);
        if (file == null) return path;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            try {
                fos.close();
                baos.reset();
            } catch (Exception e1) {
                e1.printStackTrace();
                return path;
            }
            e.printStackTrace();
            return path;
        }
        return file.getAbsolutePath();
    }

    public static File getPictureDir(Context context) {
        File file = null;
        try {
            file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), context.getPackageName());
            // Returns null when the folder neither exists nor can be created.
            if (!file.exists() && !file.mkdirs()) {
                file = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File createImageFile(Context context) {
        File imageDir = getPictureDir(context);
        if (imageDir == null) return null;
        // A random UUID name keeps repeated compressions from overwriting each other.
        String imageFileDir = UUID.randomUUID().toString();
        File imageFile = new File(imageDir.getPath() + File.separator + imageFileDir + ".jpg");
        return imageFile;
    }
}
