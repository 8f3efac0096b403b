/*
 * Saves the state of a suspended m1_2.e call, including an x_2 node kept across the suspension; on
 * resume invokeSuspend stores the result, flags label and calls m1_2.e again with itself.
 */
package contextmenu;

import androidx.datastore.preferences.protobuf.m1_2;

import z1.x_2;

/** Continuation entry for {@code m1_2.e}. */
public final class DataStoreContinuation extends ye.c_2 {
	public x_2    node;
	public Object result;
	public int    label;

	public DataStoreContinuation(we.d_2 continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return m1_2.e(null, this);
	}
}
