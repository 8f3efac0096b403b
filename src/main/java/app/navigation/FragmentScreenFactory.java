/*
 * Maps an integer screen code to a freshly built fragment for the Cicerone Creator contract, and
 * also holds a set of static helpers that build a message and throw. Each instance is made with a
 * fixed type. Each call to create switches on that type and builds a new fragment with its
 * no-argument constructor, so repeated calls never share an instance. The throw helpers share no
 * state with create or with each other.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.io.InvalidObjectException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import ru.taldebex.ui.addaccount.AddAccountFragment;
import ru.taldebex.ui.auth.flow.AuthFlowFragment;
import ru.taldebex.ui.authlaunch.AuthLaunchFragment;
import ru.taldebex.ui.main.MainFragment;
import ru.taldebex.ui.main.flow.MainFlowFragment;
import ru.taldebex.ui.talranex.TalraNexFragment;
import ru.taldebex.ui.onboarding.OnboardingFragment;
import ru.taldebex.ui.profile.ProfileFragment;
import ru.taldebex.ui.recovery.RecoveryFragment;
import ru.taldebex.ui.recovery.flow.RecoveryFlow;
import ru.taldebex.ui.sortaccounts.SortAccountsFragment;

/**
 * Creator of the fragment screens; the type field decides which fragment create returns.
 */
public final class FragmentScreenFactory implements Creator<FragmentFactory, Fragment> {
    // Selects which screen this instance creates.
    public final int type;

    /**
     * The code is stored without any check and stays fixed for the instance's life, since the
     * field is final.
     */
    public FragmentScreenFactory(int type) {
        this.type = type;
    }

    @Override
    public Fragment create(FragmentFactory fragmentFactory) {
        // A plain switch on the stored code: type 20 yields a new ProfileFragment, while type 7 or
        // -1 falls through to default.
        switch (this.type) {
            case 13: {
                return new MainFlowFragment();
            }
            case 14: {
                return new MainFragment();
            }
            case 15: {
                return new RecoveryFragment();
            }
            case 16: {
                // Code 16 builds the same fragment class as code 13, a new MainFlowFragment.
                return new MainFlowFragment();
            }
            case 17: {
                return new RecoveryFlow();
            }
            case 18: {
                return new AuthLaunchFragment();
            }
            case 19: {
                return new AuthFlowFragment();
            }
            case 20: {
                return new ProfileFragment();
            }
            case 21: {
                return new AddAccountFragment();
            }
            case 22: {
                return new SortAccountsFragment();
            }
            case 23: {
                return new OnboardingFragment();
            }
            // Catches every code outside 13 to 23, including negative ones, so create never
            // returns null.
            default: {
                return new TalraNexFragment();
            }
        }
    }

    /**
     * Never returns normally: a when over an enum met a value it has no branch for.
     */
    public static void throwIllegalIndex() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * With arguments 2, 5 and 4 the message reads "fromIndex: 2, toIndex: 5, size: 4".
     */
    public static void throwRangeOutOfBounds(int location, int offset, int count) {
        throw new IndexOutOfBoundsException("fromIndex: " + location + ", toIndex: " + offset + ", size: " + count);
    }

    /**
     * The message is prefix, then i, then k, then j, then a closing parenthesis. For example,
     * prefix "index (", i 3, k " > " and j 2 give "index (3 > 2)". A null k appears as the text
     * null.
     */
    public static void throwIndexError(int i, int j, Object k, String prefix) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(i).append(k).append(j).append(')').toString());
    }

    /**
     * Throws a checked InvalidObjectException, so callers must declare or catch it. For example,
     * string "bad version " and num 4 give "bad version 4.".
     */
    public static void throwInvalidObject(int num, String string) throws InvalidObjectException {
        throw new InvalidObjectException(new StringBuilder(string).append(num).append('.').toString());
    }

    /**
     * The class name starts the message, then fragmentId, then tag, with no separators added
     * between them.
     */
    public static void throwNoSuchElement(Object fragmentId, Object tag, String fragmentClassName) {
        throw new NoSuchElementException(new StringBuilder(fragmentClassName).append(fragmentId).append(tag).toString());
    }

    /**
     * Pieces are joined in parameter order with nothing between them, so any spacing must already
     * be inside first, extra or keyExtra.
     */
    public static void throwIndexOutOfBoundsDetail(String first, int index1, Object extra, int index2, Object keyExtra) {
        throw new IndexOutOfBoundsException(new StringBuilder(first).append(index1).append(extra).append(index2).append(keyExtra).toString());
    }

    public static void throwIllegalArgument(String fragmentName, Object keyExtra) {
        String message = new StringBuilder(fragmentName).append(keyExtra).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Passing data as the cause keeps the original stack trace attached; the message is cls
     * followed by detail.
     */
    public static void throwSecurityException(String cls, Object detail, Throwable data) {
        String obj = new StringBuilder(cls).append(detail).toString();
        throw new SecurityException(obj, data);
    }

    public static void throwRuntime(String route, Throwable data) {
        throw new RuntimeException(route, data);
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message order differs from the parameter order: exctype comes first, then msg, then
     * keyExtra.
     */
    public static void throwIllegalState(Object msg, Object keyExtra, String exctype) {
        String sb = new StringBuilder(exctype).append(msg).append(keyExtra).toString();
        throw new IllegalStateException(sb);
    }

    public static void throwIllegalStateMessage(Object identifier, Object extra, String messagePrefix) {
        throw new IllegalStateException(new StringBuilder(messagePrefix).append(identifier).append(extra).toString());
    }
}
