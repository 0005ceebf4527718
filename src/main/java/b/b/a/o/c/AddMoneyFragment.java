/*
 * A blank page titled "AddMoney", taken from its class name.
 */
package b.b.a.o.c;

import b.b.a.n.b.PageFragment;

public class AddMoneyFragment extends PageFragment {
}
