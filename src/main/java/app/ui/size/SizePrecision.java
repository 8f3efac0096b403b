/*
 * Plain enum of three constants with no fields or behavior of their own.
 */
package app.ui.size;

public enum SizePrecision {

    EXACT,

    INEXACT,

    AUTOMATIC
}
