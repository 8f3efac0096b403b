/*
 * Single method resolve takes a continuation handle and returns an untyped Object.
 */
package app.ui.size;

public interface SizeResolver {

    Object resolve(app.coroutines.ContinuationHandle pContinuation);
}
