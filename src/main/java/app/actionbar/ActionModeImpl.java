/*
 * Implements an action mode whose title, subtitle and custom view live on the owning
 * DecorActionBar's contextView, and whose menu is an ActionMenu that reports back to this object.
 * Menu preparation and item clicks are forwarded to the CallbackWrapper given at construction. The
 * mode acts only while it is the owner's activeMode. finish either destroys the callback at once
 * or, when the owner sets deferDestroy, parks the mode and callback on the owner so the
 * hide-animation listener destroys them once the animation ends.
 */
package app.actionbar;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import menu.ActionMenu;
import menu.MenuCallback;

import modes.ActionModeBase;
import modes.ModeMenuInflater;

import widgets.MenuPresenter;

import wrappers.ActionCallback;
import wrappers.CallbackWrapper;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback {

    public final DecorActionBar owner;
    public final Context context;
    public CallbackWrapper callback;
    public WeakReference customViewRef;
    public final ActionMenu menu;


    public ActionModeImpl(DecorActionBar actionBar, Context context, CallbackWrapper callbackWrapper) {
        this.owner = actionBar;
        this.context = context;
        this.callback = callbackWrapper;
        ActionMenu actionMenu = new ActionMenu(context);
        actionMenu.defaultShowAsAction = 1;
        this.menu = actionMenu;
        // Registering this mode as the menu's callback routes item selection and menu-mode changes
        // back to onMenuItemSelected and onMenuModeChange below.
        actionMenu.callback = this;
    }

    @Override
    public final void finish() {
        DecorActionBar actionBar = this.owner;
        // A mode that is no longer active, because it already finished or was replaced, ignores
        // the call, so the callback's onDestroy runs at most once per activation.
        if (actionBar.activeMode != this) {
            return;
        }
        boolean z = actionBar.deferDestroy;
        CallbackWrapper callbackWrapper = this.callback;
        // With deferDestroy set, destruction waits for the owner to run
        // deferredCallback.onDestroy(deferredMode) later; otherwise it happens here.
        if (z) {
            actionBar.deferredMode = this;
            actionBar.deferredCallback = callbackWrapper;
        } else {
            callbackWrapper.onDestroy(this);
        }
        // A null callback makes later item clicks return false and menu-mode changes do nothing.
        this.callback = null;
        actionBar.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBar.contextView;
        if (actionBarContextView.i0 == null) {
            actionBarContextView.e();
        }
        // Restores the overlay's hide-on-scroll behaviour from the owner's saved flag.
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        // Cleared last, so the activeMode guards in finish and invalidate stop matching once
        // teardown is done.
        actionBar.activeMode = null;
    }

    @Override
    public final View getCustomView() {
        // Yields null both when no custom view was ever set and when the referenced view has been
        // garbage-collected.
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Each call builds a fresh inflater bound to the mode's own context.
        return new ModeMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.owner.activeMode != this) {
            return;
        }
        ActionMenu actionMenu = this.menu;
        // Suspending updates batches every change onPrepare makes to the menu; both paths resume,
        // so a throwing callback cannot leave the menu suspended.
        actionMenu.suspendUpdates();
        try {
            this.callback.onPrepare(this, actionMenu);
            actionMenu.resumeUpdates();
        } catch (Throwable th) {
            actionMenu.resumeUpdates();
            throw th;
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.q0;
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        // Only a weak reference is kept, so this mode does not by itself keep the view alive.
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        CallbackWrapper callbackWrapper = this.callback;
        if (callbackWrapper != null) {
            // The wrapper's delegate must be an ActionCallback, or this cast throws
            // ClassCastException.
            return ((ActionCallback) callbackWrapper.delegate).onItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void setSubtitle(int resId) {
        // The string resource is resolved through the owner's context, not this mode's context
        // field.
        setSubtitle(this.owner.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.owner.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        // Stored on the base class as well as pushed to the context view.
        this.titleOptionalHint = z;
        this.owner.contextView.setTitleOptional(z);
    }

    @Override
    public final void onMenuModeChange(ActionMenu actionMenu) {
        if (this.callback == null) {
            return;
        }
        // Re-runs onPrepare so the menu reflects the new mode before the overflow menu is shown.
        invalidate();
        MenuPresenter menuPresenter = this.owner.contextView.b0;
        if (menuPresenter != null) {
            menuPresenter.showOverflowMenu();
        }
    }
}
