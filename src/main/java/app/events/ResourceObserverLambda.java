package app.events;

import app.signing.ui.BaseBindingFragment;

import common.Resource;
import common.ResourceError;

/**
 * BaseBindingFragment's observer of its view model's request state (app.core.MultiLambda's case 9):
 * an error not yet shown goes to showError once; loading and success change nothing.
 */
public final class ResourceObserverLambda implements G5.l_2 {
    public final int kind;
    public final BaseBindingFragment fragment;

    public ResourceObserverLambda(int kind, BaseBindingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object m(Object value) {
        Resource resource = (Resource) value;
        if (resource instanceof ResourceError && !((ResourceError) resource).handled) {
            Throwable throwable = resource.throwable;
            H5.i.b(throwable);
            fragment.showError(throwable);
            ((ResourceError) resource).handled = true;
        }
        return t5.l_2.a;
    }
}
