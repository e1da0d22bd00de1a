/*
 * Holds five RSA private-key values as BigIntegers: the modulus, the private and public exponents
 * and the two primes. Equality, hashing and printing go over all five.
 */
package crypto.keys;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

public final class RsaPrivateKeyParameters {
    public final BigInteger modulus;
    public final BigInteger privateExponent;
    public final BigInteger publicExponent;
    public final BigInteger primeP;
    public final BigInteger primeQ;

    public RsaPrivateKeyParameters(BigInteger modulus, BigInteger privateExponent, BigInteger publicExponent, BigInteger primeP, BigInteger primeQ) {
        this.modulus = modulus;
        this.privateExponent = privateExponent;
        this.publicExponent = publicExponent;
        this.primeP = primeP;
        this.primeQ = primeQ;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RsaPrivateKeyParameters)) {
            return false;
        }
        RsaPrivateKeyParameters that = (RsaPrivateKeyParameters) other;
        // Intrinsics.areEqual accepts nulls and otherwise uses BigInteger.equals, which compares
        // numeric value.
        if (!Intrinsics.areEqual(this.modulus, that.modulus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privateExponent, that.privateExponent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicExponent, that.publicExponent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primeP, that.primeP)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primeQ, that.primeQ)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds modulus, private exponent, public exponent, p and q in that order with multiplier
        // 31; every field must be non-null here.
        return this.primeQ.hashCode() + ((this.primeP.hashCode() + ((this.publicExponent.hashCode() + ((this.privateExponent.hashCode() + (this.modulus.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Prints each value in decimal under the short labels n, d, e, p and q, the private
        // exponent and primes included.
        return "PrivateKeyParameters(n=" + this.modulus + ", d=" + this.privateExponent + ", e=" + this.publicExponent + ", p=" + this.primeP + ", q=" + this.primeQ + ")";
    }

}
