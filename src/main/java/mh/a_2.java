/*
 * Extends j_2 to build k_2 instances from a content type and a serializer. Both methods resolve a
 * jg.a_2 strategy for the requested Type from the serializer's og.c_2 field. a(...) then wraps the
 * strategy with the content type and serializer in a b7.c_2. b(...) wraps it with the serializer
 * alone in an he.a_2, leaving the content type unused.
 */
package mh;

import j5.c_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import api.params.j_2;
import api.params.k_2;
import api.params.n0;

import o8.e_2;

import rg.b0_2;

public final class a_2 extends j_2 {
    public final b0_2 a;
    public final c_2 b;

    public a_2(b0_2 contentType, c_2 serializer) {
        a = contentType;
        this.b = serializer;
    }

    @Override
    public final k_2 a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, n0 retrofit) {
        c_2 serializer = this.b;
        // The strategy is resolved again on every call from the requested type. The annotation
        // arrays and the n0 argument play no part in the result.
        jg.a_2 strategy = e_2.I(((og.c_2) serializer.u).b, type);
        return new b7.c_2(a, strategy, serializer, 21);
    }

    @Override
    public final k_2 b(Type type, Annotation[] annotations, n0 retrofit) {
        c_2 serializer = this.b;
        jg.a_2 strategy = e_2.I(((og.c_2) serializer.u).b, type);
        return new he.a_2(strategy, 24, serializer);
    }
}
