/*
 * Serves two callbacks chosen by constructor. Kind 0 receives a list scope and registers the item
 * count plus key, content-type and item-content factories built from the stored items, index and
 * callback. Kind 1 receives a Throwable or null and either forwards the index to the callback or
 * writes false into the stored state. The meaning of payload follows kind, so invoke casts it to
 * tf.b_2 or u0.u0_2 to match. Both paths return se.z_2.a.
 */
package app.main;

import app.lists.ItemKeyProvider;
import ru.taldebex.ui.main.MainAccountsSheetKt;
import ru.taldebex.ui.main.MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$1;
import ru.taldebex.ui.main.MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$2;
import ru.taldebex.ui.main.MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$3;

/**
 * Kind 0 fills the accounts list with indexed items; kind 1 handles the completion of an account
 * switch, selecting the index on success and resetting the state on failure.
 */
public final class AccountsSheetActionLambda implements gf.c_2 {
    public final int kind;
    public final gf.c_2 callback;
    public final int index;
    /**
     * Holds a tf.b_2 item list for kind 0 and a u0.u0_2 state for kind 1.
     */
    public final Object payload;

    public AccountsSheetActionLambda(tf.b_2 items, int i, gf.c_2 function1) {
        this.kind = 0;
        this.payload = items;
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        se.z_2 unit = se.z_2.a;
        Object obj2 = this.payload;
        int i2 = this.index;
        gf.c_2 function1 = this.callback;
        switch (i) {
            case 0:
                tf.b_2 items = (tf.b_2) obj2;
                c0.z_2 listScope = (c0.z_2) obj;
                float f = MainAccountsSheetKt.IconSize;
                listScope.getClass();
                // The key provider is created with the fixed value 13 and paired with items inside
                // the key factory below.
                ItemKeyProvider itemKey = new ItemKeyProvider(13);
                // The count comes from casting items to te.a_2 and calling b(). It becomes the
                // first argument of m, so an empty list registers zero items.
                int size = ((te.a_2) items).b();
                MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$1 keyFactory = new MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$1(itemKey, items);
                MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$2 contentType = new MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$2(items);
                // Only the item-content factory receives index and callback; the key and
                // content-type factories see just the items.
                MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$3 itemContent = new MainAccountsSheetKt$AccountsListContent$lambda$19$lambda$18$lambda$17$$inlined$itemsIndexed$default$3(items, i2, function1);
                c1.b_2 composableContent = new c1.b_2(-1091073711, itemContent, true);
                ((c0.l_2) listScope).m(size, keyFactory, contentType, composableContent);
                break;
            default:
                u0.u0_2 mutableState = (u0.u0_2) obj2;
                Throwable th = (Throwable) obj;
                // With a null Throwable the callback runs: with index 2 it receives Integer 2. Any
                // non-null Throwable skips the callback and only writes Boolean.FALSE into the
                // state.
                if (th == null) {
                    float f2 = MainAccountsSheetKt.IconSize;
                    function1.invoke(Integer.valueOf(i2));
                    break;
                } else {
                    float f3 = MainAccountsSheetKt.IconSize;
                    mutableState.setValue(Boolean.FALSE);
                    break;
                }
        }
        return unit;
    }

    /**
     * The order differs from the kind 0 constructor: callback first, then index, then the state.
     */
    public AccountsSheetActionLambda(gf.c_2 function1, int i, u0.u0_2 mutableState) {
        this.kind = 1;
        this.callback = function1;
        this.index = i;
        this.payload = mutableState;
    }
}
