/*
 * Declares a method that takes an item and a method c that takes a continuation and returns
 * Object.
 */
package hg;

public interface a_2 {
    void a(Object item);

    Object c(we.d_2 continuation);
}
