/*
 * Gathers the fixed sizes, paddings, text and icon sizes, shape, text style and pressed overlay
 * used to lay out and draw the context menu. All are static values set once, when the class is
 * initialized.
 */
package contextmenu;

import com.google.android.gms.internal.measurement.f5_2;

import t2.r_2;

public abstract class ContextMenuDefaults {
	public static final float MenuWidth = 112;
	public static final float MaxHeight = 280;
	public static final float ItemHeight = 48;
	public static final float DividerHeight = 3;
	public static final float IconPadding = 4;
	public static final g1.h_2 Shape = g1.b_2.D;
	public static final int CornerRadius = 5;
	public static final float HorizontalPadding = 12;
	public static final float VerticalPadding = 8;
	/**
	 * TextSize and IconSize are longs produced by f5_2.u, not plain floats like the dimensions
	 * above.
	 */
	public static final long TextSize = f5_2.u(14);
	public static final r_2 TextStyle = r_2.z;
	public static final long IconSize = f5_2.u(20);
	public static final long PressedOverlay = f5_2.C(0.10000000149011612f, 4294967296L);
}
