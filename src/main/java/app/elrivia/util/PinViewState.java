/*
 * Immutable value holder for a PIN screen: a state id, a scope, a non-null title and a non-null
 * first password. Equality compares all four fields, and hashCode combines the same four, so equal
 * instances hash alike.
 */
package app.elrivia.util;

import kotlin.jvm.internal.Intrinsics;

public final class PinViewState {
    public final String firstPassword;
    public final int scope;
    public final int stateId;
    public final String title;

    public PinViewState(int stateId, int scope, String title, String firstPassword) {
        // Null title or firstPassword throws here, so equals and hashCode can call methods on them
        // without null checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(firstPassword, "firstPassword");
        this.stateId = stateId;
        this.title = title;
        this.firstPassword = firstPassword;
        this.scope = scope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinViewState)) {
            return false;
        }
        PinViewState pinViewState = (PinViewState) obj;
        if (this.stateId != pinViewState.stateId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, pinViewState.title)) {
            return false;
        }
        if (Intrinsics.areEqual(this.firstPassword, pinViewState.firstPassword)) {
            return this.scope == pinViewState.scope;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order stateId, title, firstPassword, scope; for example stateId
        // 1, scope 2 and string hashes t and p give ((1*31 + t)*31 + p)*31 + 2.
        return Integer.hashCode(this.scope) + ((Integer.hashCode(this.stateId) * 31 + this.title.hashCode()) * 31 + this.firstPassword.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints all four fields by name in declaration order.
        StringBuilder sb = new StringBuilder("PinViewState(stateId=");
        sb.append(this.stateId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", firstPassword=");
        sb.append(this.firstPassword);
        sb.append(", scope=");
        return sb.append(this.scope).append(")").toString();
    }
}
