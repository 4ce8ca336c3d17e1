/*
 * Runs off the main thread as an AsyncTask: doInBackground reads the fixed store page line by line
 * into one buffer and searches it with CURRENT_VERSION.
 */
package update;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the latest version name from the app's store listing; null when it can't be read. */
public class VersionChecker extends AsyncTask<String, Void, String> {
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.obveno.shayarikidiaryhindi&hl=en";
    /**
     * Matches the label, then any run of spaces or HTML tags, then a number with dots; for Current
     * Version</div><span>1.4.2</span>, group 1 is 1.4.2.
     */
    public static final Pattern CURRENT_VERSION = Pattern.compile("Current Version(?:\\s|<[^>]*>)*([0-9][0-9.]*)");

    @Override
    public String doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(STORE_PAGE).openConnection();
            StringBuilder page = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // Lines are joined with newlines, so a label and a number on separate lines
                    // still match through the whitespace part of the pattern.
                    page.append(line).append('\n');
                }
            }
            Matcher matcher = CURRENT_VERSION.matcher(page);
            // Only the first match is used, and no match returns null.
            return matcher.find() ? matcher.group(1) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
