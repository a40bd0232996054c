/*
 * Asks VersionRepository for the latest published version and compares it with the fixed running
 * version 3.5.13. A higher server version leads to update, while an equal or lower one leads to
 * noUpdate. A request error leads to failure, which receives the error's message. The returned
 * Disposable lets the caller cancel the pending request.
 */
package net.garvalor.norlalia.util;

import io.reactivex.disposables.Disposable;

import net.garvalor.norlalia.domain.api.Version;
import net.garvalor.norlalia.repository.VersionRepository;

/**
 * このアプリのアップデートがあるかどうか確認する
 */
public class VersionChecker {

    public interface VersionCheckCallbacks {

        /**
         * アップデートあった
         * @param version APIから返却されたバージョン
         */
        void update(Version version);

        /**
         * アップデートなかった
         * @param version APIから返却されたバージョン
         */
        void noUpdate(Version version);

        /**
         * 確認失敗
         * @param message 理由
         */
        void failure(String message);
    }

    public static Disposable checkForUpdate(VersionCheckCallbacks callbacks) {
        return new VersionRepository().getVersion(
                response -> {
                    Version version = response.data.getVersion();
                    // The name needs at least three dot-separated numeric parts; otherwise the
                    // array indexing or Integer.valueOf throws inside this handler.
                    String[] versionSplit = version.getVersionName().split("\\.");
                    int major = Integer.valueOf(versionSplit[0]);
                    int minor = Integer.valueOf(versionSplit[1]);
                    int maintenance = Integer.valueOf(versionSplit[2]);

                    String[] currentVersionSplit = "3.5.13".split("\\.");
                    int major2 = Integer.valueOf(currentVersionSplit[0]);
                    int minor2 = Integer.valueOf(currentVersionSplit[1]);
                    int maintenance2 = Integer.valueOf(currentVersionSplit[2]);

                    // Packs each version into one number, with two digits each for minor and
                    // maintenance: 3.5.13 gives 30513 and 3.6.0 gives 30600, so 3.6.0 counts as
                    // newer. This ordering holds only while those two parts stay below 100.
                    int serviceVersionNumber = major * 10000 + minor * 100 + maintenance;
                    int currentVersionNumber = major2 * 10000 + minor2 * 100 + maintenance2;

                    if (serviceVersionNumber > currentVersionNumber) {
                        callbacks.update(version);
                    } else {
                        callbacks.noUpdate(version);
                    }

                    return null;
                },
                error -> {
                    callbacks.failure(error.getMessage());
                    return null;
                });
    }
}
