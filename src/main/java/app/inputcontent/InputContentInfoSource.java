/*
 * Read-only view of committed content: its description, content and link URIs, and permission
 * request.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoSource {
   ClipDescription getDescription();

   Object getInputContentInfo();

   Uri getContentUri();

   void requestPermission();

   Uri getLinkUri();
}
