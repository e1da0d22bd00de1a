// Stand-in: S0.n_2 is the code's name for the Observer that hands each LiveData value to a Function1.
package S0;

import androidx.lifecycle.Observer;

public final class n_2 implements Observer<Object> {
    public final kotlin.jvm.functions.Function1 function;

    public n_2(int kind, kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    public n_2(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
