/*
 * A helper for two kinds of widget, chosen by the constructor. For an AbsSeekBar, loadAttributes
 * reads the indeterminate and progress drawables and rebuilds them through wrapDrawable, so
 * bitmaps become rounded repeating shapes. For an EditText, it holds an emoji helper in delegate,
 * reads an enable attribute into setEmojiEnabled, and wraps key listeners and input connections.
 * The matching constructor must run before loadAttributes. createInputConnection and
 * setEmojiEnabled rely on delegate being the emoji helper created for an EditText.
 */
package app.widget.support;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiEditTextHelper {
    /**
     * Order matters: D(0) reads the indeterminate drawable and D(1) the progress drawable, by
     * their index in this array.
     */
    public static final int[] ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    // 0: progress bar helper, 1: emoji edit text helper, 2: created without a view
    public final int mode;
    public View view;
    // the emoji helper in mode 1, the first tiled bitmap in mode 0
    public Object delegate;

    /**
     * Leaves a NumberKeyListener alone and returns an already wrapped u4.e_2 as is, so repeated
     * calls never stack wrappers; null gives null.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof u4.e_2) {
            return keyListener;
        }
        return keyListener == null ? null : (keyListener instanceof NumberKeyListener ? keyListener : new u4.e_2(keyListener));
    }

    public void loadAttributes(AttributeSet attrs, int defStyle) {
        int mode = this.mode;
        // Emoji handling stays on unless the styled attribute at index 14 is present and false.
        boolean emojiEnabled = true;
        switch (mode) {
            case 0:
                AbsSeekBar seekBar = (AbsSeekBar) this.view;
                b7.c_2 obtainStyledAttributes = b7.c_2.R(seekBar.getContext(), attrs, ATTRS, defStyle);
                Drawable drawableIfKnown = obtainStyledAttributes.D(0);
                // An animated drawable is rebuilt frame by frame with the same durations and
                // one-shot setting, since each frame needs its own wrapped copy.
                if (drawableIfKnown != null) {
                    if (drawableIfKnown instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) drawableIfKnown;
                        int numberOfFrames = animationDrawable.getNumberOfFrames();
                        AnimationDrawable animationDrawable2 = new AnimationDrawable();
                        animationDrawable2.setOneShot(animationDrawable.isOneShot());
                        for (int i = 0; i < numberOfFrames; i++) {
                            Drawable drawableWrapDrawable = wrapDrawable(animationDrawable.getFrame(i), true);
                            // 10000 is the highest drawable level, so a clipped frame shows in
                            // full; at 5000 it would show half.
                            drawableWrapDrawable.setLevel(10000);
                            animationDrawable2.addFrame(drawableWrapDrawable, animationDrawable.getDuration(i));
                        }
                        animationDrawable2.setLevel(10000);
                        drawableIfKnown = animationDrawable2;
                    }
                    seekBar.setIndeterminateDrawable(drawableIfKnown);
                }
                Drawable drawableIfKnown2 = obtainStyledAttributes.D(1);
                if (drawableIfKnown2 != null) {
                    // The outer call passes false, so a plain bitmap progress drawable is not
                    // clipped; inside a layer list, only the progress and secondaryProgress layers
                    // are clipped.
                    seekBar.setProgressDrawable(wrapDrawable(drawableIfKnown2, false));
                }
                obtainStyledAttributes.W();
                break;
            default:
                EditText editText = (EditText) this.view;
                TypedArray typedArrayObtainStyledAttributes = editText.getContext().obtainStyledAttributes(attrs, g.a_2.i, defStyle, 0);
                try {
                    if (typedArrayObtainStyledAttributes.hasValue(14)) {
                        emojiEnabled = typedArrayObtainStyledAttributes.getBoolean(14, true);
                    }
                } finally {
                    // Recycling in finally returns the typed array even if reading from it throws.
                    typedArrayObtainStyledAttributes.recycle();
                }
                setEmojiEnabled(emojiEnabled);
                break;
        }
    }

    /**
     * Requires mode 1, since delegate is cast to the emoji helper. A null connection gives null,
     * and one that is already a u4.b_2 is returned as is. Any other connection is wrapped together
     * with the EditText and the editor info.
     */
    public u4.b_2 createInputConnection(InputConnection connection, EditorInfo editorInfo) {
        Object obj;
        q4.a_2 emojiDelegate = (q4.a_2) this.delegate;
        if (connection == null) {
            obj = null;
        } else {
            r.b_2 emojiConfig = (r.b_2) emojiDelegate.u_3;
            obj = connection instanceof u4.b_2 ? connection : new u4.b_2((EditText) emojiConfig.u, connection, editorInfo);
        }
        return (u4.b_2) obj;
    }

    public void setEmojiEnabled(boolean enabled) {
        u4.i emojiTextState = (u4.i) ((r.b_2) ((q4.a_2) this.delegate).u_3).v;
        // Nothing happens when the flag already matches, so repeated calls with the same value do
        // no work.
        if (emojiTextState.v != enabled) {
            if (emojiTextState.u != null) {
                s4.h_2 emojiCompat = s4.h_2.a();
                u4.h_2 listener = emojiTextState.u;
                jf.a_2.n("initCallback cannot be null", listener);
                // The listener is removed under the write lock, and the unlock sits in finally so
                // an exception cannot leave the lock held.
                ReentrantReadWriteLock readWriteLock = emojiCompat.a;
                ((ReadWriteLock) readWriteLock).writeLock().lock();
                try {
                    emojiCompat.b.remove(listener);
                } finally {
                    ((ReadWriteLock) readWriteLock).writeLock().unlock();
                }
            }
            emojiTextState.v = enabled;
            if (enabled) {
                u4.i.a(emojiTextState.t, s4.h_2.a().b());
            }
        }
    }

    /**
     * Layer lists are rebuilt layer by layer, and bitmaps are turned into rounded shapes. Any
     * other drawable, including null, is returned unchanged.
     */
    public Drawable wrapDrawable(final Drawable drawable, boolean tileify) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Recursion handles nested layer lists; only layers whose id is progress or
                // secondaryProgress get tileify set to true.
                drawableArr[i] = wrapDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // Copying the id, gravity, size and insets keeps each wrapped layer placed as in the
            // source and still findable by its id.
            for (int i = 0; i < numberOfLayers; i++) {
                layerDrawable2.setId(i, layerDrawable.getId(i));
                layerDrawable2.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                layerDrawable2.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                layerDrawable2.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                layerDrawable2.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                layerDrawable2.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                layerDrawable2.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                layerDrawable2.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                layerDrawable2.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                layerDrawable2.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            return layerDrawable2;
        }
        if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Only the first bitmap seen is kept in delegate. The cast needs delegate to be null or a
        // Bitmap, which holds in modes 0 and 2 but not in mode 1.
        if (((Bitmap) this.delegate) == null) {
            this.delegate = bitmap;
        }
        // Eight radii of 5 give each of the four corners an x and y radius of 5 pixels.
        float[] fArr = new float[8];
        for (int i = 0; i < 8; i++) {
            fArr[i] = 5.0f;
        }
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
        // The bitmap repeats across the width, and its edge pixels stretch over the height.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        shapeDrawable.getPaint().setShader(bitmapShader);
        // Copying the colour filter keeps any tint the source bitmap drawable had.
        shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
        // A ClipDrawable shows only the part set by its level, so level 2500 shows a quarter; an
        // untiled shape is always drawn whole.
        return tileify ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
    }

    /**
     * The emoji helper is created at once, so createInputConnection and setEmojiEnabled work right
     * after construction.
     */
    public EmojiEditTextHelper(EditText editText) {
        mode = 1;
        this.view = editText;
        this.delegate = new q4.a_2(editText);
    }

    /**
     * delegate stays null until wrapDrawable meets its first bitmap.
     */
    public EmojiEditTextHelper(AbsSeekBar absSeekBar) {
        mode = 0;
        this.view = absSeekBar;
    }

    /**
     * With delegate null, wrapDrawable will store the first bitmap it meets.
     */
    public EmojiEditTextHelper() {
        mode = 2;
    }
}
