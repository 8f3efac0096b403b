/*
 * Mutable set of export settings: source and destination URIs, output folder and name, target
 * width and height, and the Bitmap compression format and quality.
 */
package app.image2;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageExportOptions {
    public Bitmap.CompressFormat format;
    public int height;
    public Uri destinationUri;
    public String outputFolder;
    public String outputName;
    public int quality;
    public Uri sourceUri;
    public int width;
}
