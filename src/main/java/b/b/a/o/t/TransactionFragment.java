/*
 * A blank page titled "Transaction", taken from its class name.
 */
package b.b.a.o.t;

import b.b.a.n.b.PageFragment;

public class TransactionFragment extends PageFragment {
}
