package ru.taldebex.ui.code;

import di.c_2;
import di.e_2;

/**
 * Adapts the generated factory to CodeInputViewModel.Factory, so callers pass only the bundle.
 */
public final class CodeInputViewModel_Factory_Impl implements CodeInputViewModel.Factory {
    public final CodeInputViewModel_Factory delegateFactory;

    public CodeInputViewModel_Factory_Impl(CodeInputViewModel_Factory delegateFactory) {
        super();
        this.delegateFactory = delegateFactory;
    }

    @Override  // ru.taldebex.ui.code.CodeInputViewModel$Factory
    public CodeInputViewModel create(CodeInputBundle bundle) {
        return this.delegateFactory.get(bundle);
    }

    /**
     * Both methods wrap the same implementation and differ only in declared return type.
     */
    public static re.a_2 create(CodeInputViewModel_Factory factory) {
        return new c_2(new CodeInputViewModel_Factory_Impl(factory));
    }

    public static e_2 createFactoryProvider(CodeInputViewModel_Factory factory) {
        return new c_2(new CodeInputViewModel_Factory_Impl(factory));
    }
}
