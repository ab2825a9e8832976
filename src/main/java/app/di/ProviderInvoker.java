/*
 * Deferred lookup of the stored language: each invoke asks the LanguageManager's secure storage to
 * read it.
 */
package app.di;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0 {
    public final LanguageManager store;

    public ProviderInvoker(LanguageManager languageManager) {
        this.store = languageManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.store.getSecureStorage().readLanguage();
    }
}
