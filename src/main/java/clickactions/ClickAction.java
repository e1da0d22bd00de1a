package clickactions;

import android.view.View;

import app.handlers.ClickListener;
import md.egov.elrivia.fragments.RegisterDeviceFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** The device registration's QR button (kind 6): opens the QR scanner, as Main's scan button does (ClickListener kind 0). */
public final class ClickAction extends Lambda implements Function1 {
    public final View view;
    public final int kind;
    public final RegisterDeviceFragment fragment;

    public ClickAction(View view, int kind, RegisterDeviceFragment fragment) {
        super(1);
        this.view = view;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        new ClickListener(0, fragment.requireActivity()).onClick((View) obj);
        return Unit.INSTANCE;
    }
}
