package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Аннотация с обязательным параметром 'value'.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeNonAsciiValue {

    /**
     * Значение.
     */
    String value();

    /**
     * Флаг, разрешающий небезопасные символы кроме ASCII, по умолчанию 'false'.
     */
    boolean allowUnsafeNonAsciiValues() default false;
}
