/*
 * Adapts CodeInputViewModel_Factory to the CodeInputViewModel.Factory interface by forwarding
 * create(bundle) to the delegate's get. The two static methods are identical: each wraps a new
 * adapter in an InstanceFactory provider that returns that adapter.
 */
package ru.taldebex.ui.code;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CodeInputViewModel_Factory_Impl implements CodeInputViewModel.Factory {
    public final CodeInputViewModel_Factory delegateFactory;

    public CodeInputViewModel_Factory_Impl(CodeInputViewModel_Factory delegateFactory) {
        super();
        this.delegateFactory = delegateFactory;
    }

    @Override  // ru.taldebex.ui.code.CodeInputViewModel$Factory
    public CodeInputViewModel create(CodeInputBundle bundle) {
        // Adds no logic of its own; the delegate resolves the dependencies on each call.
        return this.delegateFactory.get(bundle);
    }

    public static Provider<CodeInputViewModel.Factory> create(CodeInputViewModel_Factory factory) {
        return InstanceFactory.create(new CodeInputViewModel_Factory_Impl(factory));
    }

    public static Provider<CodeInputViewModel.Factory> createFactoryProvider(CodeInputViewModel_Factory factory) {
        return InstanceFactory.create(new CodeInputViewModel_Factory_Impl(factory));
    }
}
