/*
 * Manifest record with url, data, version and a separately set title; it is built either from
 * those values or by parsing key=value text.
 */
package unnamed;

import java.util.Scanner;

public class ManifestInfo {
    public String title;
    public String url;
    public String  data;
    public String version;

    public ManifestInfo(String url, String data, String version) {
        this.url = url;
        this.data = data;
        this.version = version;
    }

    public String getTitle() {
        return this.title;
    }

    public String getData() {
        return this.data;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVersion() {
        return this.version;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each line is matched by prefix at its very start, case-sensitive, and the rest of the line
     * is trimmed and stored. A later line with the same key overwrites an earlier one, unknown
     * lines are skipped, and missing keys leave their field null. Example: "url= abc " stores
     * "abc". title is not set by this constructor.
     */
    public ManifestInfo(char[] manifestContent) {
        Scanner scanner = new Scanner(new String(manifestContent));

        while(scanner.hasNextLine()) {
            String line = scanner.nextLine();

            if (line.startsWith("url=")) {
                this.url = line.substring(4).trim();
            } else if (line.startsWith("version=")) {
                this.version = line.substring(8).trim();
            } else if (line.startsWith("data=")) {
                this.data = line.substring(5).trim();
            }
        }

        scanner.close();
    }
}
