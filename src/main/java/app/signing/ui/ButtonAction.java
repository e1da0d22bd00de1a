/*
 * Eight shared single-argument callbacks selected by an index fixed at construction, each
 * returning Kotlin's Unit. The index picks the expected argument type inside invoke: cases 2 and 3
 * take a MaterialButton and use the navigation controller found from that view, one popping the
 * back stack and one navigating to the methods destination; the other cases take a view model and
 * return Unit with no further work on it. An argument of another type than its case expects throws
 * ClassCastException.
 */
package app.signing.ui;

import androidx.navigation.Navigation;
import com.google.android.material.button.MaterialButton;

import app.auth.DefaultScopedViewModel;
import app.auth.ServiceViewModel;
import md.egov.elrivia.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ButtonAction extends Lambda implements Function1 {
    public static final ButtonAction ACTION_0;
    public static final ButtonAction ACTION_1;
    public static final ButtonAction ACTION_2;
    public static final ButtonAction ACTION_3;
    public static final ButtonAction ACTION_4;
    public static final ButtonAction ACTION_5;
    public static final ButtonAction ACTION_6;
    public static final ButtonAction ACTION_7;
    /**
     * Set once in the constructor; 0 to 7 match the ACTION_n constants, and any value outside 0 to
     * 6 falls to the default branch, which expects a ServiceViewModel.
     */
    public final int actionIndex;

    static {
        ButtonAction buttonAction = new ButtonAction(1, 0);
        ACTION_0 = buttonAction;
        ButtonAction buttonAction2 = new ButtonAction(1, 1);
        ACTION_1 = buttonAction2;
        ButtonAction buttonAction3 = new ButtonAction(1, 2);
        ACTION_2 = buttonAction3;
        ButtonAction buttonAction4 = new ButtonAction(1, 3);
        ACTION_3 = buttonAction4;
        ButtonAction buttonAction5 = new ButtonAction(1, 4);
        ACTION_4 = buttonAction5;
        ButtonAction buttonAction6 = new ButtonAction(1, 5);
        ACTION_5 = buttonAction6;
        ButtonAction buttonAction7 = new ButtonAction(1, 6);
        ACTION_6 = buttonAction7;
        ButtonAction buttonAction8 = new ButtonAction(1, 7);
        ACTION_7 = buttonAction8;
    }

    /** The PDF preview's name for ACTION_4. */
    public static final ButtonAction PDF_PREVIEW = ACTION_4;

    /**
     * arity is forwarded to Lambda and is 1 for every shared instance.
     */
    public ButtonAction(int arity, int index) {
        super(arity);
        this.actionIndex = index;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        switch (this.actionIndex) {
            case 0:
                H5.i.e("$this$null", (DefaultScopedViewModel) obj);
                return unit;
            case 1:
                H5.i.e("$this$null", (ServiceViewModel) obj);
                return unit;
            case 2: {
                MaterialButton button = (MaterialButton) obj;
                H5.i.e("$this$null", button);
                Navigation.findNavController(button).popBackStack();
                return unit;
            }
            case 3: {
                MaterialButton button = (MaterialButton) obj;
                H5.i.e("$this$null", button);
                Navigation.findNavController(button).navigate(R.id.nav_methods, null, null);
                return unit;
            }
            case 4:
                H5.i.e("$this$null", (DefaultScopedViewModel) obj);
                return unit;
            case 5:
                H5.i.e("$this$null", (DefaultScopedViewModel) obj);
                return unit;
            case 6:
                H5.i.e("$this$null", (DefaultScopedViewModel) obj);
                return unit;
            default:
                H5.i.e("$this$null", (ServiceViewModel) obj);
                return unit;
        }
    }
}
