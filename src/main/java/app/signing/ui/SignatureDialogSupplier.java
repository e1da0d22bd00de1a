/*
 * Hands over the signature dialog fragment's host activity as a Kotlin zero-argument function,
 * fetched only when invoke is called.
 */
package app.signing.ui;

import kotlin.jvm.functions.Function0;

import md.egov.elrivia.fragments.SignatureDialogFragment;

/**
 * Both branches return fragment.requireActivity(), so kind has no effect on the result.
 */
public final class SignatureDialogSupplier implements Function0 {

  public final int kind;
  public final SignatureDialogFragment fragment;

  public SignatureDialogSupplier(SignatureDialogFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // invoke only while it is.
        return fragment.requireActivity();
      default:
        return fragment.requireActivity();
    }
  }
}
