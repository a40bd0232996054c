/*
 * Static helpers for saving and sharing PNGs, for moving pixel data between Bitmaps, 2D color
 * arrays, comma-separated strings and flat arrays, for nearest-neighbour scaling, and for dp to
 * pixel conversion. Sharing saves the image first, gets a FileProvider Uri for it and sends that
 * Uri in an ACTION_SEND intent. 2D color maps are indexed [x][y], and the string and flat forms
 * list them column by column.
 */
package net.garvalor.norlalia.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import net.garvalor.norlalia.NorlaLia;

public class Utils {
  public static Uri saveImageToExternalStorage(Context context, Bitmap image, String fileName) {
    // Files go into a "norlalia" folder at the external storage root; if the folder already
    // exists, mkdirs just returns false.
    File norlaLiaDir = new File(Environment.getExternalStorageDirectory(), "norlalia");
    norlaLiaDir.mkdirs();

    // An existing file with the same name is overwritten.
    File file = new File(norlaLiaDir, fileName + ".png");

    FileOutputStream fileOutputStream;
    try {
      fileOutputStream = new FileOutputStream(file);
      // PNG is lossless, so the quality value of 100 has no effect.
      image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
    } catch (FileNotFoundException e) {
      // Null tells the caller the file could not be opened; share checks for it.
      return null;
    }
    try {
      fileOutputStream.close();
    } catch (IOException e) {
      // TODO: エラーハンドリング
      // ファイルの閉じるやつはエラー吐いても無視じゃダメ？
    }

    //保存したことをメディアデータベースに登録
    MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);

    // The authority string must match the FileProvider the app registers, or getUriForFile throws.
    return FileProvider.getUriForFile(context, "net.garvalor.norlalia.provider", file);
  }

  public static String getFileNameDateFormat() {
    // Names have one-second resolution, so two saves within the same second share a name and the
    // second overwrites the first.
    return "norlalia_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
  }

  public static boolean share(Context context, String message, Bitmap image) {
    final Uri imageUri = saveImageToExternalStorage(context, image, getFileNameDateFormat());
    if (imageUri == null) {
      return false;
    }

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("image/png");
    intent.putExtra(Intent.EXTRA_TEXT, message);
    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
    // NEW_TASK lets the intent be started from a context that is not an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
    // True only means the intent was started, not that anything was shared.
    return true;
  }

  /**
   * image to int[][] (datebase:colorMap)
   *
   * @param image
   */
  public static int[][] bitmapToPixelData(Bitmap image) {
    final int h = image.getHeight();
    final int w = image.getWidth();
    // Outer index is x (width), inner is y, which matches pixelDataToBitmap.
    final int[][] colorMap = new int[w][h];

    for (int i = 0; i < image.getWidth(); i++) {
      for (int j = 0; j < image.getHeight(); j++) {
        final int srcColor = image.getPixel(i, j);
        colorMap[i][j] = Color.argb(Color.alpha(srcColor), Color.red(srcColor), Color.green(srcColor),
            Color.blue(srcColor));
      }
    }
    return colorMap;
  }

  public static String pixelDataToString(int[][] colorMap) {
    StringBuilder sb = new StringBuilder();
    // Writes x-major: every y of column 0, then column 1, and so on.
    for (int i = 0; i < colorMap.length; i++) {
      for (int j = 0; j < colorMap[i].length; j++) {
        sb.append(colorMap[i][j]);
        sb.append(",");
      }
    }
    // Drops the trailing comma; needs at least one value, because an empty map makes this
    // substring(0, -1) and throws.
    return sb.substring(0, sb.length() - 1);
  }

  /**
   * @param str
   * @param width
   * @return colorMap
   */
  public static int[][] stringToPixelData(String str, int width) {
    // Reads a square of width×width values in x-major order. With width 2, "a,b,c,d" becomes
    // [0][0]=a, [0][1]=b, [1][0]=c, [1][1]=d; fewer values than width² throws.
    final String[] colorArr = str.split(",");
    final int[][] colorMap = new int[width][width];
    int count = 0;
    for (int i = 0; i < width; i++) {
      for (int j = 0; j < width; j++) {
        colorMap[i][j] = Integer.valueOf(colorArr[count]);
        count++;
      }
    }
    return colorMap;
  }

  /**
   * Inverse of colorsToString.
   */
  public static int[] stringToColors(String payload) {
    final String[] colorArr = payload.split(",");
    int[] colors = new int[colorArr.length];
    for (int i = 0; i < colorArr.length; i++) {
      colors[i] = Integer.valueOf(colorArr[i]);
    }
    return colors;
  }

  public static String colorsToString(int[] colors) {
    String colorStr = "";
    boolean first = true;

    for (int i = 0; i < colors.length; i++) {
      // [1,2,3] gives "1,2,3"; an empty array gives "".
      colorStr += first ? colors[i] : "," + colors[i];
      first = false;
    }
    return colorStr;
  }


  /**
   * Convert pixelData to Bitmap
   *
   * @param pixelData
   * @param scale
   * @return Bitmap (resized)
   */
  public static Bitmap pixelDataToResizedBitmap(int[][] pixelData, float scale) {
    Bitmap bitmap = Utils.pixelDataToBitmap(pixelData);
    bitmap = Utils.resizeBitmapByNearestNeighbor(bitmap, scale);
    return bitmap;
  }

  public static Bitmap pixelDataToBitmap(int[][] pixelData) {
    // 1st array is x
    final int width = pixelData.length;
    // 2nd array is y
    final int height = pixelData[0].length;
    final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    final Paint paint = new Paint();

    for (int i = 0; i < width; i++) {
      for (int j = 0; j < height; j++) {
        paint.setColor(pixelData[i][j]);
        canvas.drawPoint(i, j, paint);
      }
    }
    return bitmap;
  }

  /**
   * Make Bitmap with dot size
   *
   * @param pixelData
   * @param dotSize
   */
  public static Bitmap pixelDataToBitmap(int[][] pixelData, int dotSize) {
    // 1st array is x
    final int width = pixelData.length * dotSize;
    // 2nd array is y
    final int height = pixelData[0].length * dotSize;
    final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    final Paint paint = new Paint();

    for (int i = 0; i < width; i++) {
      for (int j = 0; j < height; j++) {
        // Each source cell becomes a dotSize×dotSize block. With dotSize 3, output pixel (7,4)
        // takes pixelData[2][1].
        paint.setColor(pixelData[i / dotSize][j / dotSize]);
        canvas.drawPoint(i, j, paint);
      }
    }
    return bitmap;
  }

  public static Bitmap resizeBitmapByNearestNeighbor(Bitmap src, float scale) {
    // Sizes are rounded: 16×16 at scale 2.5 gives 40×40.
    Bitmap dst = Bitmap.createBitmap(Math.round(src.getWidth() * scale), Math.round(src.getHeight() * scale),
        Bitmap.Config.ARGB_8888);

    int[] pxs = new int[dst.getWidth() * dst.getHeight()];
    for (int i = 0; i < dst.getHeight(); i++) {
      for (int j = 0; j < dst.getWidth(); j++) {
        // pxs is row-major with i as y. Each destination pixel samples the truncated source
        // coordinate, so j=39 at scale 2.5 reads column 15.
        pxs[i * dst.getWidth() + j] = src.getPixel((int) (j / scale), (int) (i / scale));
      }
    }
    dst.setPixels(pxs, 0, dst.getWidth(), 0, 0, dst.getWidth(), dst.getHeight());

    return dst;
  }

  public static int[][] copyOfColorMap(int[][] colorMap) {
    int[][] copy = new int[colorMap.length][];
    for (int i = 0; i < colorMap.length; i++) {
      // コピー済の配列に格納
      copy[i] = Arrays.copyOf(colorMap[i], colorMap[i].length);
    }
    return copy;
  }

  public static boolean compareOfColorMap(int[][] before, int[][] after) {
    // Compares content element by element, not array identity.
    boolean same = Arrays.deepEquals(before, after);
    return same;
  }

  /**
   * Convert 2D array to 1D array.
   * Assume square.
   *
   * @param array2d
   * @return array1d
   */
  public static int[] twoDimensionIntArrayToIntArray(int[][] array2d) {
    // Uses the outer length for both sides, so the input must be square. Cell [i][j] goes to
    // i*len+j.
    int len = array2d.length;
    int[] array1d = new int[len * len];
    for (int i = 0; i < len; i++) {
      for (int j = 0; j < len; j++) {
        array1d[i * len + j] = array2d[i][j];
      }
    }
    return array1d;
  }

  /**
   * Convert 1D to 2D array
   * Assume square.
   * @param array1d
   * @return array2d
   */
  public static int[][] intArrayToTwoDimensionIntArray(int[] array1d){
    // The square root is truncated: length 10 gives 3×3, and the last value is dropped.
    int len = (int)Math.sqrt(array1d.length);
    int[][] array2d = new int[len][len];

    for (int i = 0; i < len; i++) {
      for (int j = 0; j < len; j++) {
        array2d[i][j] = array1d[i * len + j];
      }
    }
    return array2d;
  }

  public static float dpToPixels(int dp) {
    // Uses the app-wide context's display metrics; at density 2.0, 8 dp gives 16f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, NorlaLia.getContext().getResources().getDisplayMetrics());
  }
}
