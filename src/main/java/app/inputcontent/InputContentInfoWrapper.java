/*
 * Adapts the platform InputContentInfo to InputContentInfoSource by forwarding every call to one
 * held instance. That instance is built either from a content URI, a description and a link URI,
 * or taken from an existing object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoSource {
   public final InputContentInfo info;

   public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.info = new InputContentInfo(contentUri, description, linkUri);
   }

   @Override
   public final ClipDescription getDescription() {
      return this.info.getDescription();
   }

   @Override
   public final Object getInputContentInfo() {
      return this.info;
   }

   @Override
   public final Uri getContentUri() {
      return this.info.getContentUri();
   }

   @Override
   public final void requestPermission() {
      this.info.requestPermission();
   }

   @Override
   public final Uri getLinkUri() {
      return this.info.getLinkUri();
   }

   /**
    * The argument must be an InputContentInfo, or the cast throws ClassCastException; a null is
    * stored as is and fails on the first forwarded call.
    */
   public InputContentInfoWrapper(Object info) {
      this.info = (InputContentInfo)info;
   }
}
