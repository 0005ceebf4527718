/*
 * A blank page titled "GlobalRecharge", taken from its class name.
 */
package b.b.a.o.g;

import b.b.a.n.b.PageFragment;

public class GlobalRechargeFragment extends PageFragment {
}
