/*
 * Pairs a timestamp with a raw item list, stored as passed without copying.
 */
package app.echo;

import java.util.ArrayList;
import java.util.List;

public final class ImageBatch {

  public final long timestamp;

  public final List items;

  public ImageBatch(long timestamp, ArrayList items) {
    this.timestamp = timestamp;
    this.items = items;
  }
}
