/*
 * Fetches the latest published version through VersionRequestGet and compares it with the fixed
 * current version "2.4.0". It reports the result through exactly one of the three
 * VersionCheckCallbacks methods. Each version string is parsed into major, minor and bugfix
 * numbers and packed into one integer so the two can be compared directly.
 */
package net.garvalor.norlalia.utils;

import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.models.Response;
import net.garvalor.norlalia.apis.models.Version;
import net.garvalor.norlalia.apis.requests.VersionRequestGet;

public class VersionChecker {
    public interface VersionCheckCallbacks {
        void update(Version version);

        void noUpdate(Version version);

        void failure(String message);
    }

    public static void checkForUpdate(final VersionCheckCallbacks callbacks) {
        new VersionRequestGet(new ApiCallbacks() {
            @Override
            public void onSuccess(Response response) {
                Version latestVersion = response.data.version;
                // Expects at least three dot-separated numeric parts. Fewer parts throw
                // ArrayIndexOutOfBoundsException and extra parts are ignored.
                String[] latestVersionArray = latestVersion.versionName.split("\\.");
                int latetsVersionMajor = Integer.valueOf(latestVersionArray[0]);
                int latestVersionMinor = Integer.valueOf(latestVersionArray[1]);
                int latestVersionBugfix = Integer.valueOf(latestVersionArray[2]);
                String[] currentVersionArray = "2.4.0".split("\\.");
                int currentVersionMajor = Integer.valueOf(currentVersionArray[0]);
                int currentVersionMinor = Integer.valueOf(currentVersionArray[1]);
                int currentVersionBugfix = Integer.valueOf(currentVersionArray[2]);
                // Packs the version as major*10000 + minor*100 + bugfix, so 2.4.0 becomes 20400
                // and 2.10.3 becomes 21003. The ordering holds only while minor and bugfix stay
                // below 100.
                int latetsVersion = latetsVersionMajor * 10000 + latestVersionMinor * 100 + latestVersionBugfix;
                int currentVersion = currentVersionMajor * 10000 + currentVersionMinor * 100 + currentVersionBugfix;
                // An equal or older server version goes to noUpdate.
                if (latetsVersion > currentVersion) {
                    callbacks.update(latestVersion);
                } else {
                    callbacks.noUpdate(latestVersion);
                }
            }

            @Override
            public void onFailure(String message) {
                callbacks.failure(message);
            }
        }).execute();
    }
}
