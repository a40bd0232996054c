package net.garvalor.norlalia.common.model;

import ad.f;

import android.graphics.Bitmap;

import bd.t_2;

import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Read and update operations shared by drawing types. Each update method returns a DrawUpdate.
 */
public interface DrawCompatible {
    Bitmap createActiveFrameImage();

    List<DPLayer> createActiveLayers();

    Bitmap createThumbnailImage();

    Date getCreatedAt();

    DPDrawSize getDrawSize();

    int getActiveFrameIndex();

    /**
     * 対象のフレームの対象レイヤーの画像データを返す
     *
     * @param frameIndex int
     * @param layerIndex int
     * @return ByteArray
     */
    byte[] getImageData(int frameIndex, int layerIndex);

    int getLayerCount();

    int getActiveLayerIndex();

    int getOdaiId();

    int getTortaNorId();

    DPPalette getPalette();

    String getTagsJson();

    String getTitle();

    Date getUpdatedAt();

    int getUserEventId();

    boolean isVisible(int layerIndex);

    float getTransparency(int layerIndex);

    int getBackgroundColor();

    String getShareText();

    List<String> getTags();

    boolean isJoinedOdai();

    boolean isJoinedTortaNor();

    boolean isJoinedUserEvent();

    /**
     * 対象のレイヤーをアクティブにする
     *
     * @param layerIndex int
     * @return DrawUpdate
     */
    DrawUpdate updateActiveLayerIndex(int layerIndex);

    /**
     * 対象レイヤーの表示不透明度をセットする
     *
     * @param layerIndex int
     * @param transparency float
     * @return DrawUpdate
     */
    DrawUpdate updateTransparency(int layerIndex, float transparency);

    /**
     * パレットを更新する
     *
     * @param palette DPPalette
     * @return DrawUpdate
     */
    DrawUpdate updatePalette(DPPalette palette);

    /**
     * タイトルを更新する
     *
     * @param title String
     * @return DrawUpdate
     */
    DrawUpdate updateTitle(String title);

    /**
     * 対象のフレームの対象レイヤーの画像データを更新する
     *
     * @param frameIndex int
     * @param layerIndex int
     * @param image ByteArray
     * @return DrawUpdate
     */
    DrawUpdate updateImageData(int frameIndex, int layerIndex, byte[] image);

    /**
     * 対象レイヤーの表示非表示をセットする
     *
     * @param layerIndex int
     * @param visible boolean
     * @return DrawUpdate
     */
    DrawUpdate updateVisible(int layerIndex, boolean visible);

    /**
     * 背景色を更新する
     *
     * @param color int
     * @return DrawUpdate
     */
    DrawUpdate updateBackgroundColor(int color);

    /**
     * Shared bodies for implementors to delegate to.
     */
    final class DefaultImpls {
        public static String getShareText(DrawCompatible drawCompatible) {
            // For example, the title "Cat" gives "Cat #norlalia".
            return drawCompatible.getTitle() + " #norlalia";
        }

        public static List<String> getTags(DrawCompatible drawCompatible) {
            // Empty tagsJson returns early without parsing. Non-empty text must be a JSON string
            // array such as ["a","b"]; text that parses to null fails the not-null check, and
            // malformed JSON makes Gson throw.
            if (drawCompatible.getTagsJson().length() == 0) {
                return (List) t_2.c;
            }
            Object fromJson = new GsonBuilder().create().fromJson(drawCompatible.getTagsJson(), String[].class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "GsonBuilder().create().f…rray<String>::class.java)");
            String[] tags = (String[]) fromJson;
            return f.D(Arrays.copyOf(tags, tags.length));
        }

        /**
         * Only ids above zero count as joined, so 0 and negative ids both mean not joined. The
         * same rule applies to the two checks below.
         */
        public static boolean isJoinedOdai(DrawCompatible drawCompatible) {
            return drawCompatible.getOdaiId() > 0;
        }

        public static boolean isJoinedTortaNor(DrawCompatible drawCompatible) {
            return drawCompatible.getTortaNorId() > 0;
        }
        public static boolean isJoinedUserEvent(DrawCompatible drawCompatible) {
            return drawCompatible.getUserEventId() > 0;
        }
    }
}
