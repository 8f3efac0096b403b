/*
 * Places a popup menu relative to its anchor. The anchor's top-left point is shifted by a packed
 * x/y offset, then each axis goes through n8.d_2.c with the shifted anchor, the popup size and the
 * window size. The two results are packed back into one long by bh.g_2.F.
 */
package contextmenu;

import b3.i;
import b3.k_2;

import f3.x_2;

public final class MenuPositionProvider implements x_2 {
	public final long offset;

	public MenuPositionProvider(long offset) {
		this.offset = offset;
	}

	@Override
	public long calculatePosition_llwVHH4(i anchorBounds, long windowSize, k_2 layoutDirection, long popupContentSize) {
		// the offset packs x in the high 32 bits and y in the low 32 bits
		int newAnchorX = anchorBounds.a + (int) (offset >> 32);
		int newAnchorY = anchorBounds.b + (int) (offset & 0xFFFFFFFFL);
		// windowSize and popupContentSize use the same layout, x in the high 32 bits and y in the
		// low; for example 0x0000043800000780L gives x = 1080 and y = 1920.
		int x = (int) (windowSize >> 32);
		int y = (int) (windowSize & 0xFFFFFFFFL);
		int popupX = (int) (popupContentSize >> 32);
		int popupY = (int) (popupContentSize & 0xFFFFFFFFL);
		boolean isLtr = layoutDirection == k_2.Ltr;
		int finalX = n8.d_2.c(newAnchorX, popupX, x, isLtr);
		// The vertical call always passes true, so only horizontal placement depends on layout
		// direction.
		int finalY = n8.d_2.c(newAnchorY, popupY, y, true);
		return bh.g_2.F(finalX, finalY);
	}
}
