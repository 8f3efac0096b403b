/*
 * Wraps a MainViewModel behind the y6.k_2 interface and adds no methods of its own.
 */
package app.main;

import ru.taldebex.ui.main.MainViewModel;

public final class MainViewModelHandler implements y6.k_2 {
    public final MainViewModel viewModel;

    public MainViewModelHandler(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

}
