// Stand-in: base.BaseFragment is the code's name for androidx.fragment.app.Fragment; it is J0.Fragment, the code's other
// name for it.
package base;

public class BaseFragment extends J0.Fragment {
}
