/*
 * A blank page titled "BuyPrepaidCard", taken from its class name.
 */
package b.b.a.o.h;

import b.b.a.n.b.PageFragment;

public class BuyPrepaidCardFragment extends PageFragment {
}
