// Stand-in for the install4j runtime's com.install4j.api.update.UpdateChecker, which no public
// registry serves. Only what the library calls is here. The system property "install4j.updateUrl"
// names the URL of the update descriptor, a text file that lists the offered versions one a line
// (blank lines and lines starting with '#' are skipped); "install4j.installedVersion" names the
// installed version.
package com.install4j.api.update;

import com.install4j.api.context.UserCanceledException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the update descriptor and compares its newest version with the installed one.
 */
public class UpdateChecker {

    private static final String URL_PROPERTY = "install4j.updateUrl";
    private static final String INSTALLED_VERSION_PROPERTY = "install4j.installedVersion";

    private UpdateChecker() {
    }

    /**
     * @param applicationId not used here: the descriptor is the one that "install4j.updateUrl" names.
     * @param displayMode not used here: this stand-in shows no progress.
     * @return the descriptor, or null when no descriptor URL is set.
     * @throws IOException when the descriptor cannot be read or no installed version is set.
     */
    public static UpdateDescriptor getUpdateDescriptor(String applicationId, ApplicationDisplayMode displayMode)
            throws UserCanceledException, IOException {
        final String url = System.getProperty(URL_PROPERTY);
        if (url == null)
            return null;
        final String installedVersion = System.getProperty(INSTALLED_VERSION_PROPERTY);
        if (installedVersion == null)
            throw new IOException("System property " + INSTALLED_VERSION_PROPERTY + " is not set");

        String newest = installedVersion;
        final BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(),
                StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#") && compare(line, newest) > 0)
                    newest = line;
            }
        } finally {
            reader.close();
        }
        return new UpdateDescriptor(compare(newest, installedVersion) > 0 ? new UpdateDescriptorEntry(newest) : null);
    }

    /**
     * Compares the numbers of two versions part by part, so "1.10" is newer than "1.9"; missing
     * parts count as 0.
     */
    static int compare(String a, String b) {
        final String[] as = a.replaceAll("^\\D+", "").split("\\D+");
        final String[] bs = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            final long x = i < as.length && as[i].length() > 0 ? Long.parseLong(as[i]) : 0;
            final long y = i < bs.length && bs[i].length() > 0 ? Long.parseLong(bs[i]) : 0;
            if (x != y)
                return x < y ? -1 : 1;
        }
        return 0;
    }
}
