package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Аннотация со значением и способом кодировки.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {

    /**
     * Значение, по умолчанию является пустой строкой.
     */
    String value() default "";

    /**
     * Способ кодировки в виде строкового значения, по умолчанию равно «binary».
     */
    String encoding() default "binary";
}
