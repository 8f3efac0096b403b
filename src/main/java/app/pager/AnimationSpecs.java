package app.pager;

import app.core.SpringDefaults;
import app.core.SpringSpec;
import app.core.SpringSpecs;

import ssl.socket.CoroutineUtil;

import units.TextUnitHolder;

public abstract class AnimationSpecs {
    public static final SpringSpec DEFAULT_SPRING;

    static {
        // reads the spring defaults so that they are initialised first
        Object thresholds = SpringDefaults.THRESHOLDS;
        long size = CoroutineUtil.pack(1, 1);
        // Built once at class load and shared; its last argument packs the pair 1 and 1.
        DEFAULT_SPRING = SpringSpecs.spring(400.0f, 1, new TextUnitHolder(size));
    }
}
