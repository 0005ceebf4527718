/*
 * A blank page titled "SendMoney", taken from its class name.
 */
package b.b.a.o.q;

import b.b.a.n.b.PageFragment;

public class SendMoneyFragment extends PageFragment {
}
