/*
 * Extends TextPaint with setters that remember the last decoration, shadow, draw style, brush and
 * blend mode, and that skip a value equal to the stored one. Some settings go straight to the
 * platform Paint and others through an o_2 wrapper made on first use. A shader brush is kept as
 * shaderState, and a null brush or any specified color clears it.
 */
package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import n1.o0
import n1.r0_2
import n1.r_2
import n1.s0_2
import n1.v0_2
import r7.o_2
import u0.c0_2

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField
    var textDecoration: z2.h_2? = null

    @JvmField
    var shadow: s0_2? = null

    @JvmField
    var paintDelegate: o_2? = null

    // Paint wrapper around this paint, created on first use.
    val delegate: o_2 get() = paintDelegate ?: o_2(this).also { paintDelegate = it }

    @JvmField
    var cachedFlags: Int = 0

    /**
     * Lets a first setBlendMode(0) through, which would otherwise match the initial cachedFlags of
     * 0 and be skipped.
     */
    private var blendModeApplied: Boolean = false

    @JvmField
    var brush: r_2? = null

    @JvmField
    var brushSize: m1.f_2? = null

    @JvmField
    var drawStyle: p1.c_2? = null

    fun setBlendMode(blendMode: Int) {
        // The first call always reaches the delegate; later calls only when the mode differs.
        if (!blendModeApplied || blendMode != cachedFlags) {
            delegate.e(blendMode)
            cachedFlags = blendMode
            blendModeApplied = true
        }
    }

    fun setBrush(brush: r_2?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            brushSize = null
            setShader(null)
        } else if (brush is v0_2) {
            applyColor(za.b_2.S(alpha, brush.a))
        } else if (brush is r0_2) {
            // A null brushSize counts as a change, so a brush given with a specified size is
            // applied the first time.
            if (this.brush != brush || brushSize?.let { m1.f_2.a(it.a, size) } != true) {
                // 9205357640488583168L is the packed value of an unspecified size
                if (size != 9205357640488583168L) {
                    this.brush = brush
                    brushSize = m1.f_2(size)
                    shaderState = u0.d_2.B {
                        brush.b(size)
                    }
                }
            }
            // Runs even when nothing was rebuilt; with an unspecified size and no earlier state,
            // the delegate gets null.
            delegate.i(shaderState?.value as Shader?)
            h_2.b(this, alpha)
        }
    }

    /**
     * Null whenever no shader brush is active; a null brush and applyColor both clear it.
     */
    @JvmField
    var shaderState: c0_2? = null

    fun applyColor(color: Long) {
        // 16L is the unspecified color
        if (color != 16L) {
            setColor(o0.x(color))
            shaderState = null
            brush = null
            brushSize = null
            setShader(null)
        }
    }

    /**
     * A null or equal style is ignored; p1.f_2.b switches to FILL, while a p1.g_2 sets stroke
     * values through the delegate and clears the path effect.
     */
    fun setDrawStyle(drawStyle: p1.c_2?) {
        if (drawStyle == null || this.drawStyle == drawStyle) return
        this.drawStyle = drawStyle
        if (drawStyle == p1.f_2.b) {
            style = Paint.Style.FILL
        } else if (drawStyle is p1.g_2) {
            delegate.m(1)
            delegate.l(drawStyle.b)
            (delegate.u as Paint).strokeMiter = drawStyle.c
            delegate.k(drawStyle.e)
            delegate.j(drawStyle.d)
            (delegate.u as Paint).pathEffect = null
        }
    }

    fun setShadow(shadow: s0_2?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        if (shadow == s0_2.d) {
            clearShadowLayer()
        } else {
            // A zero c becomes Float.MIN_VALUE because Paint removes the shadow layer when the
            // radius is 0.
            setShadowLayer(
                this.shadow!!.c.takeIf { it != 0f } ?: Float.MIN_VALUE,
                m1.c_2.d(this.shadow!!.b),
                m1.c_2.e(this.shadow!!.b),
                o0.x(this.shadow!!.a)
            )
        }
    }

    fun setTextDecoration(textDecoration: z2.h_2?) {
        if (textDecoration == null || this.textDecoration == textDecoration) return
        this.textDecoration = textDecoration
        // Bit 1 marks an underline, bit 2 a line through the text.
        isUnderlineText = (textDecoration.a or 1) == textDecoration.a
        // With a of 3 both flags are set; with a of 2 only strike-through is set, since 2 or 1
        // gives 3.
        isStrikeThruText = (textDecoration.a or 2) == textDecoration.a
    }
}
