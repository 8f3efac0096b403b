/*
 * Wraps an InputConnection so that rich content committed by an input method reaches a
 * ContentCommitListener before the wrapped connection, which gets the call only when the listener
 * returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.retry.ContentCommitListener;

import state.AppState;

public final class ContentInputConnection extends InputConnectionWrapper {
   public final ContentCommitListener handler;

   public ContentInputConnection(InputConnection connection, ContentCommitListener handler) {
      // Passing false makes the wrapper non-mutable, so its target cannot be replaced later
      // through setTarget.
      super(connection, false);
      this.handler = handler;
   }

   @Override
   public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
      // The handler gets the content first; the wrapped connection only sees what it declines.
      AppState content = info != null && Build.VERSION.SDK_INT >= 25 ? new AppState(18, new InputContentInfoWrapper(info)) : null;
      // The listener receives null when info is null or the API level is below 25, where
      // InputContentInfo does not exist; flags and opts are passed through unchanged.
      if (this.handler.onCommitContent(content, flags, opts)) {
         return true;
      }

      return super.commitContent(info, flags, opts);
   }
}
