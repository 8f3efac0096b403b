/*
 * Holds the five long color values of a context menu: background, text and icon, plus text and
 * icon in the disabled state. It has value equality, a hash code and a readable toString, each
 * built field by field in declaration order.
 */
package contextmenu;

import n1.w_2;

import se.u_2;

public final class ContextMenuColors {
	public final long backgroundColor;
	public final long textColor;
	public final long iconColor;
	public final long disabledTextColor;
	public final long disabledIconColor;

	public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.iconColor = iconColor;
		this.disabledTextColor = disabledTextColor;
		this.disabledIconColor = disabledIconColor;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ContextMenuColors)) return false;
		ContextMenuColors that = (ContextMenuColors) other;
		if (!w_2.c(this.backgroundColor, that.backgroundColor)) return false;
		if (!w_2.c(this.textColor, that.textColor)) return false;
		if (!w_2.c(this.iconColor, that.iconColor)) return false;
		if (!w_2.c(this.disabledTextColor, that.disabledTextColor)) return false;
		if (!w_2.c(this.disabledIconColor, that.disabledIconColor)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int stable = w_2.h;
		// Starts from the background hash times 31, then feeds each running value into r0.d_2.d
		// with 31 and the next color; the last color's u_2.a hash is added without a further
		// multiply.
		int result = r0.d_2.d(r0.d_2.d(r0.d_2.d(u_2.a(backgroundColor) * 31, 31, textColor), 31, iconColor), 31, disabledTextColor);
		return u_2.a(disabledIconColor) + result;
	}

	@Override
	public String toString() {
		// Produces text of the form ContextMenuColors(backgroundColor=..., textColor=..., ...):
		// each r0.d_2.q call gets one color, the label of the field after it and the builder, and
		// w_2.i formats the last color before the closing parenthesis.
		StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
		r0.d_2.q(this.backgroundColor, ", textColor=", builder);
		r0.d_2.q(this.textColor, ", iconColor=", builder);
		r0.d_2.q(this.iconColor, ", disabledTextColor=", builder);
		r0.d_2.q(this.disabledTextColor, ", disabledIconColor=", builder);
		return builder.append((Object) w_2.i(this.disabledIconColor)).append(')').toString();
	}
}
