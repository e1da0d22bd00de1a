/*
 * Runs the follow-up work when an action bar animation finishes, with kind choosing the case. Kind
 * 0 completes a hide: it resets translations, sets the container to GONE, fires any destroy that
 * finish deferred and asks the overlay to reapply insets. Any other kind only clears the current
 * animation and requests a new layout of the container.
 */
package app.actionbar;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import support.AnimationEndListener;

import views.InsetsHelper;

import wrappers.CallbackWrapper;

public final class HideActionModeListener extends AnimationEndListener {
    public final int kind;
    public final DecorActionBar owner;

    public HideActionModeListener(DecorActionBar actionBar, int kind) {
        this.kind = kind;
        this.owner = actionBar;
    }

    @Override
    public final void onAnimationEnd() {
        DecorActionBar actionBar = this.owner;
        switch (this.kind) {
            case 0:
                // Translations are reset only when content animations are on and a content view
                // exists; otherwise they are left as they are.
                if (actionBar.contentAnimations) {
                    View view = actionBar.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        actionBar.containerView.setTranslationY(0.0f);
                    }
                }
                actionBar.containerView.setVisibility(8);
                actionBar.containerView.setTransitioning(false);
                actionBar.currentAnimation = null;
                CallbackWrapper deferredCallback = actionBar.deferredCallback;
                // Runs the onDestroy that ActionModeImpl.finish postponed while deferDestroy was
                // set, then clears both fields so it cannot fire twice.
                if (deferredCallback != null) {
                    deferredCallback.onDestroy(actionBar.deferredMode);
                    actionBar.deferredMode = null;
                    actionBar.deferredCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    InsetsHelper.requestApplyInsets(actionBarOverlayLayout);
                    break;
                }
                break;
            default:
                actionBar.currentAnimation = null;
                actionBar.containerView.requestLayout();
                break;
        }
    }
}
