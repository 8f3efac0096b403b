/*
 * Supplier lambda over a BaseFragment whose classId picks the answer. Id 0 gives whether the
 * fragment is added, boxed as a Boolean; any other id gives its context.
 */
package ui.dialogs;

import gf.a_2;

import ru.taldebex.ui.global.BaseFragment;

public final class FragmentStateLambda implements a_2 {
    public final int classId;
    public final BaseFragment $fragment;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                BaseFragment.Companion companion = BaseFragment.Companion;
                return Boolean.valueOf(this.$fragment.isAdded());
            }
            // Every id other than 0 lands here, so ids 1 and 5 both return getContext().
            default: {
                BaseFragment.Companion companion = BaseFragment.Companion;
                return this.$fragment.getContext();
            }
        }
    }

    public FragmentStateLambda(BaseFragment baseFragment, int i) {
        this.classId = i;
        this.$fragment = baseFragment;
    }
}
