/*
 * A single stateless instance turns a LayoutInflater into a new MainBinding on each call.
 */
package handlers;

import android.view.LayoutInflater;

import databinding.MainBinding;

/** MainActivity's binding inflater, the function reference MainBinding::inflate. */
public final class BindingFactory {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public final Object invoke(Object inflater) {
        // The cast assumes callers pass a LayoutInflater; any other argument throws
        // ClassCastException.
        return MainBinding.inflate((LayoutInflater) inflater);
    }
}
