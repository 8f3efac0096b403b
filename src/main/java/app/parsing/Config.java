/*
 * Holds nine values in final fields, each set once by the constructor: title, subtitle, URL, image
 * URL, an EntryType, label, description, footer and an int count.
 */
package app.parsing;

import firebase.installation.EntryType;

public final class Config {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String imageUrl;
    public final EntryType type;
    public final String label;
    public final String description;
    public final String footer;
    public final int count;

    public Config(String title, String subtitle, String url, String imageUrl, EntryType type, String label, String description, String footer, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.type = type;
        this.label = label;
        this.description = description;
        this.footer = footer;
        this.count = count;
    }
}
