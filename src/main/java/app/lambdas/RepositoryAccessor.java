/*
 * Supplies one diagnostics value from the repository each time it is invoked: switchCase 0 reads
 * the environment through environmentReader, and any other value reads the last process exit
 * through processExitReader.
 */
package app.lambdas;

import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;

public final class RepositoryAccessor implements gf.a_2 {
    public final int switchCase;

    public final DiagnosticsRepository repository;

    public RepositoryAccessor(DiagnosticsRepository repository, int switchCase) {
        this.switchCase = switchCase;

        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0:
                return repository.environmentReader.environment();

            default:
                return repository.processExitReader.lastExit();

        }
    }
}
