package ru.taldebex.core.designsystem.theme;

import app.compose.ValueProvider;

import h0.c_2;
import h0.d_2;
import h0.e_2;

import u0.b2_2;
import u0.f1_2;

public final class ShapeKt {
    public static final d_2 capsuleShape;
    public static final b2_2 localShapes;

    static {
        d_2 defaultShape = e_2.a;
        // All four corners share the same corner size of 50, which gives the capsule outline.
        c_2 cornerSize = new c_2(50);
        d_2 shape = new d_2(cornerSize, cornerSize, cornerSize, cornerSize);
        capsuleShape = shape;
        ValueProvider valueProvider = new ValueProvider(1);
        localShapes = new b2_2(valueProvider);
    }

    public static final d_2 getCapsuleShape() {
        return capsuleShape;
    }

    public static final f1_2 getLocalShapes() {
        return localShapes;
    }
}
