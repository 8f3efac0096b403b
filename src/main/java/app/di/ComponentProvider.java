package app.di;

/**
 * Returns the generated component as a plain Object, so the caller must know its type.
 */
public interface ComponentProvider {
    public Object generatedComponent();
}
