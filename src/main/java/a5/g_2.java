package a5;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

import keywrap.ModuleInstallTask;

/** HomeFragmentActions' name for the share sealer, keywrap.ModuleInstallTask: C is its encrypt. */
public final class g_2 {
    public byte[] C(BigInteger share, byte[] key, byte[] iv) throws GeneralSecurityException {
        return new ModuleInstallTask().encrypt(share, key, iv);
    }
}
