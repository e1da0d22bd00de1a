// Stand-in: r3.f is the code's name for Play Integrity's IntegrityTokenRequest (nonce, cloud project number); Play's
// integrity service can't be had here (see r3.a_2).
package r3;

public final class f {
    public final String nonce;
    public final Long cloudProjectNumber;

    public f(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }
}
