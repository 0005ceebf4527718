/*
 * A blank page titled "Support", taken from its class name.
 */
package b.b.a.o.b;

import b.b.a.n.b.PageFragment;

public class SupportFragment extends PageFragment {
}
