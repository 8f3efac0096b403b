/*
 * Abstract SizeResolver that leaves resolve unimplemented, so concrete subclasses must supply it.
 */
package app.ui.size;

public abstract class BaseSizeResolver implements SizeResolver {
}
