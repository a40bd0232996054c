package net.garvalor.norlalia.preference;

/**
 * 以前に存在していたプリファレンスの参照用
 */
public class DeprecatedNorlaLiaPreferences {

    /**
     * もとのカーソルスピードを計算する
     *
     * @param settingValue 設定値
     * @return カーソルスピード
     */
    public static float caluculateCursorSpeed(int settingValue) {
        // Each step adds 0.2 to a base of 0.6. For example, setting 0 gives 0.6, 2 gives 1.0 and 5
        // gives 1.6.
        return 0.6f + 0.2f * settingValue;
    }
}
