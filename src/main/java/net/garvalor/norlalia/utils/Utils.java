/*
 * Static helpers for a pixel-art editor that keeps drawings as square grids of ARGB ints indexed
 * [x][y]. The helpers convert grids to and from comma-separated strings, flat arrays and Bitmaps,
 * save canvases through the Canvas model, and write, share and toast images. A grid is stored with
 * pixelDataToString and read back with stringToPixelData, which needs the canvas size saved beside
 * it. share uses getFileNameDateFormat and saveImage before it sends an intent. The one piece of
 * shared state is the single-thread executor, which runs background saves one at a time.
 */
package net.garvalor.norlalia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.models.Canvas;
import net.garvalor.norlalia.models.Pallet;
import net.garvalor.norlalia.views.ColorPaletteView;

public class Utils {

    /**
     * Used by the two-argument savePixelData. Because it has only one thread, saves to the same
     * Canvas row cannot interleave.
     */
    private static final ExecutorService PIXEL_DATA_SAVER = Executors.newSingleThreadExecutor();

    public static Uri saveImage(Context context, Bitmap bitmap, String fileName) {
        Uri savedImageUri = null;
        File storageDirectory = new File(Environment.getExternalStorageDirectory(), "norlalia");
        // The boolean result is not checked, so a directory that cannot be created shows up as the
        // FileNotFoundException below.
        storageDirectory.mkdirs();
        File file = new File(storageDirectory, fileName + ".png");
        FileOutputStream fileOutpurStream = null;
        try {
            fileOutpurStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutpurStream);
        } catch (FileNotFoundException e) {
            return savedImageUri;
        }
        if (fileOutpurStream != null) {
            try {
                fileOutpurStream.close();
            } catch (IOException e) {
            }
        }
        // The scan runs asynchronously and takes no callback, so the Uri is returned before
        // indexing finishes.
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
        savedImageUri = Uri.parse("file://" + file.getPath());
        return savedImageUri;
    }

    /**
     * Names have one-second resolution, e.g. norlalia_20240101_093000. Two calls in the same second
     * give the same name, and saveImage then overwrites.
     */
    public static String getFileNameDateFormat() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "norlalia_" + simpleDateFormat.format(new Date());
    }

    /**
     * Returns the slug of the first saved palette whose colors are equal to the canvas colors by
     * equals(). Returns null when the canvas has no colors or when no palette matches.
     */
    public static String getSlug(Canvas canvas) {
        String slug = null;
        if (canvas.colors != null) {
            for (Pallet pallet : Pallet.findAll()) {
                if (pallet.colors.equals(canvas.colors)) {
                    slug = pallet.slug;
                    break;
                }
            }
        }
        return slug;
    }

    /**
     * Returns false, without building an intent, when saveImage could not open the file. Otherwise
     * it sends an ACTION_SEND intent with the text and the PNG Uri.
     */
    public static boolean share(Context context, String text, Bitmap bitmap) {
        Uri shareUri = saveImage(context, bitmap, getFileNameDateFormat());
        if (shareUri == null) return false;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        context.startActivity(intent);
        return true;
    }

    /**
     * Runs on the caller's thread and sets dotCount to the given value, unlike the queued variant,
     * which adds one to it.
     */
    public static void savePixelData(long id, int dotCount, int[][] pixelData) {
        Canvas canvas = Canvas.findById(id);
        canvas.dotCount = dotCount;
        canvas.pixelData = pixelDataToString(pixelData);
        canvas.updatedAt = DateUtils.getCurrentDate();
        canvas.save();
    }

    /**
     * Runs on a shared background thread, one call at a time in call order, and adds one to
     * dotCount per call. The call returns before the save completes.
     */
    public static void savePixelData(final long id, final int[][] pixelData) {
        PIXEL_DATA_SAVER.execute(new Runnable() {
            @Override
            public void run() {
                Canvas canvas = Canvas.findById(id);
                canvas.dotCount += 1;
                canvas.pixelData = pixelDataToString(pixelData);
                canvas.updatedAt = DateUtils.getCurrentDate();
                canvas.save();
            }
        });
    }

    /**
     * Saves a new canvas with its title, size and serialized grid, then returns whatever
     * Canvas.findAtLast() yields after that save.
     */
    public static Canvas insert(Context context, String title, int[][] pixelData, int size) {
        Canvas canvas = new Canvas();
        canvas.title = title;
        canvas.size = size;
        canvas.pixelData = pixelDataToString(pixelData);
        canvas.save();
        return Canvas.findAtLast();
    }

    /**
     * Bitmapから描画データを配列化する
     */
    public static int[][] bitmapToPixelData(Bitmap bitmap) {
        int[][] pixelData = new int[bitmap.getWidth()][bitmap.getHeight()];
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                pixelData[x][y] = bitmap.getPixel(x, y);
            }
        }
        return pixelData;
    }

    /**
     * 配列化された描画データからDotPictに初期設定されている色を変えて描画データの色で出力する
     */
    public static int[] pixelDataToColors(int[][] pixelData) {
        // 色抽出
        List<Integer> colorList = new ArrayList<>();
        // Collects the distinct colors in first-seen order. indexOf is a linear scan, so the cost
        // grows with cells times distinct colors.
        for (int i = 0; i < pixelData.length; i++) {
            for (int j = 0; j < pixelData[i].length; j++) {
                int color = pixelData[i][j];
                if (!(colorList.indexOf(color) >= 0)) {
                    colorList.add(color);
                }
            }
        }
        // 色ソート
        Collections.sort(colorList, new ColorComparator());
        // 色置換
        int[] colors = ColorPaletteView.getDefaultColorPalette();
        // Only as many sorted colors as the default palette has slots are copied in, and any
        // remaining slots keep their defaults. For example, 3 distinct colors and a 16-slot
        // palette replace slots 0–2 and leave 3–15 as they were.
        for (int i = 0; i < colorList.size() && i < colors.length; i++) {
            colors[i] = colorList.get(i);
        }
        return colors;
    }

    /**
     * Walks the outer index first, so {{1,2},{3,4}} becomes "1,2,3,4". An empty grid makes the
     * length minus one negative, and substring then throws.
     */
    public static String pixelDataToString(int[][] pixelData) {
        StringBuilder pixelDataBuilder = new StringBuilder();
        for (int i = 0; i < pixelData.length; i++) {
            for (int j = 0; j < pixelData[i].length; j++) {
                pixelDataBuilder.append(pixelData[i][j]).append(",");
            }
        }
        return pixelDataBuilder.substring(0, pixelDataBuilder.length() - 1);
    }

    /**
     * Reads size*size values in the same order pixelDataToString writes them, so "1,2,3,4" with
     * size 2 gives {{1,2},{3,4}}. Surplus values are ignored. Too few values throw
     * ArrayIndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
     */
    public static int[][] stringToPixelData(String pixelDataString, int size) {
        String[] pixelDataStringSplited = pixelDataString.split(",");
        int[][] pixelData = new int[size][size];
        int count = 0;
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                pixelData[i][j] = Integer.valueOf(pixelDataStringSplited[count]);
                count++;
            }
        }
        return pixelData;
    }

    /**
     * The inverse of colorsToString: "1,2,3" gives {1,2,3}.
     */
    public static int[] stringToColors(String rowColorData) {
        final String[] colorStringArray = rowColorData.split(",");
        final int[] colors = new int[colorStringArray.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Integer.valueOf(colorStringArray[i]);
        }
        return colors;
    }

    public static String colorsToString(int[] colors) {
        boolean first = true;
        String strColors = "";
        for (int i = 0; i < colors.length; i++) {
            // A comma goes before every element except the first, so {1,2,3} gives "1,2,3" and an
            // empty array gives "".
            strColors += first ? colors[i] : "," + colors[i];
            if (first) first = false;
        }
        return strColors;
    }

    /**
     * Builds a bitmap with one pixel per cell and then scales it by nearest neighbour, so scale
     * may be fractional.
     */
    public static Bitmap pixelDataToResizedBitmap(int[][] pixelData, float scale) {
        Bitmap bitmap = pixelDataToBitmap(pixelData);
        return resizeBitmapByNearestNeighbor(bitmap, scale);
    }

    public static Bitmap pixelDataToBitmap(int[][] pixelData) {
        int width = pixelData.length;
        // Height is taken from the first column, so every column must be at least that long. An
        // empty outer array throws here.
        int height = pixelData[0].length;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        Paint paint = new Paint();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                paint.setColor(pixelData[x][y]);
                canvas.drawPoint(x, y, paint);
            }
        }
        return bitmap;
    }

    /**
     * Scales by an integer factor. Each output pixel (x, y) takes grid cell (x/scale, y/scale), so
     * with scale 3 the output columns 0–2 come from cell 0 and columns 3–5 from cell 1.
     */
    public static Bitmap pixelDataToBitmap(int[][] pixelData, int scale) {
        int width = pixelData.length * scale;
        int height = pixelData[0].length * scale;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        Paint paint = new Paint();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                paint.setColor(pixelData[x / scale][y / scale]);
                canvas.drawPoint(x, y, paint);
            }
        }
        return bitmap;
    }

    public static float dpToPixels(int dp) {
        // Converts using the display metrics of the NorlaLia application context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, NorlaLia.getContext().getResources().getDisplayMetrics());
    }

    /**
     * The output size is rounded, and each output pixel reads the source pixel at its coordinate
     * divided by scale and truncated. For example, scale 2.5 on a 4-pixel-wide bitmap gives a
     * width of 10, and output x=9 reads source x=3 (3.6 truncated).
     */
    public static Bitmap resizeBitmapByNearestNeighbor(Bitmap bitmap, float scale) {
        Bitmap resizedBitmap = Bitmap.createBitmap(
                Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale),
                Bitmap.Config.ARGB_8888
        );
        int[] pixels = new int[resizedBitmap.getWidth() * resizedBitmap.getHeight()];
        for (int y = 0; y < resizedBitmap.getHeight(); y++) {
            for (int x = 0; x < resizedBitmap.getWidth(); x++) {
                pixels[resizedBitmap.getWidth() * y + x] = bitmap.getPixel((int) (x / scale), (int) (y / scale));
            }
        }
        // The stride equals the output width, which matches how the pixels array was indexed
        // (width*y + x).
        resizedBitmap.setPixels(pixels, 0, resizedBitmap.getWidth(),
                0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight());
        return resizedBitmap;
    }

    public static void toastBitmap(Bitmap bitmap) {
        // Uses the application context from NorlaLia. Toasts must be shown from a thread with a
        // Looper.
        ImageView view = new ImageView(NorlaLia.getContext());
        view.setImageBitmap(bitmap);
        Toast toast = new Toast(NorlaLia.getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void toast(String message) {
        Toast.makeText(NorlaLia.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public static int[][] copyOfColorMap(int[][] colorMap) {
        int[][] copyColorMap = new int[colorMap.length][];
        for (int i = 0; i < colorMap.length; i++) {
            // Each row is copied separately, so editing the copy leaves the original untouched.
            // Rows keep their own lengths.
            copyColorMap[i] = Arrays.copyOf(colorMap[i], colorMap[i].length);
        }
        return copyColorMap;
    }

    public static boolean compareOfColorMap(int[][] colorMap1, int[][] colorMap2) {
        // Compares the nested rows by content, and also returns true when both arguments are null.
        return Arrays.deepEquals(colorMap1, colorMap2);
    }

    public static int[] twoDimensionIntArrayToIntArray(int[][] twoDimensionIntArray) {
        int arraySize = twoDimensionIntArray.length;
        // Assumes a square grid: the outer length is used for both sides, so a 3x3 grid gives 9
        // values, with cell [i][j] at index i*3+j.
        int[] intArray = new int[arraySize * arraySize];
        for (int i = 0; i < arraySize; i++) {
            for (int j = 0; j < arraySize; j++) {
                intArray[(i * arraySize) + j] = twoDimensionIntArray[i][j];
            }
        }
        return intArray;
    }

    public static int[][] intArrayToTwoDimensionIntArray(int[] intArray) {
        // The side is the floor of the square root, so a length that is not a perfect square drops
        // its trailing values; 10 values give a 3x3 grid that uses the first 9.
        int arraySize = (int) Math.sqrt(intArray.length);
        int[][] twoDimensionIntArray = new int[arraySize][arraySize];
        for (int i = 0; i < arraySize; i++) {
            for (int j = 0; j < arraySize; j++) {
                twoDimensionIntArray[i][j] = intArray[(i * arraySize) + j];
            }
        }
        return twoDimensionIntArray;
    }

    public static void hideKeyboard(Activity activity) {
        // The window token comes from the focused view, so without an activity or a focused view
        // there is nothing to hide and the method returns.
        if (activity == null || activity.getCurrentFocus() == null) return;
        InputMethodManager imeManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imeManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
}
