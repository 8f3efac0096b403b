/*
 * Writes each emitted value into MainViewModel according to kind. Kind 0 stores a sort-order list,
 * kind 1 a balance-state map and kind 2 an account summary; any other kind turns a number into a
 * MainStateUpdater. Every path returns se.z_2.a right away without suspending, and the first three
 * call publishState after updating their field.
 */
package app.main;

import java.util.List;
import java.util.Map;
import ru.taldebex.core.model.accounts.AccountSummary;
import ru.taldebex.ui.main.MainViewModel;

/** Flow collector that feeds emitted values into {@link MainViewModel}; {@code kind} selects the flow. */
public final class MainStateCollector implements cg.j_2 {
    public final int kind;
    public final MainViewModel viewModel;

    public MainStateCollector(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, we.d_2 continuation) {
        switch (this.kind) {
            case 0:
                this.viewModel.accountSortOrder = (List) obj;
                this.viewModel.publishState();
                return se.z_2.a;
            case 1:
                this.viewModel.accountBalanceStates = (Map) obj;
                this.viewModel.publishState();
                return se.z_2.a;
            case 2:
                AccountSummary summary = (AccountSummary) obj;
                MainViewModel mainViewModel = this.viewModel;
                // The null test has to run before the assignment below, so checkSbpOrder runs only
                // for an emission that replaces a null summary, such as the first one.
                boolean z = mainViewModel.accountSummary == null;
                mainViewModel.accountSummary = summary;
                if (z) {
                    mainViewModel.checkSbpOrder();
                }
                if (summary.hasAccount()) {
                    // The flag is cleared before readings, publishing and
                    // navigateToAddAccountIfNeeded run, so all three see the updated value.
                    this.viewModel.addAccountScreenShown = false;
                }
                this.viewModel.updateReadings(false);
                this.viewModel.publishState();
                this.viewModel.navigateToAddAccountIfNeeded();
                return se.z_2.a;
            default:
                // Kind 3 and every higher or negative kind land here. The value is read as a
                // Number and passed together with 1 to MainStateUpdater.
                this.viewModel.setState(new MainStateUpdater(((Number) obj).intValue(), 1));
                return se.z_2.a;
        }
    }
}
