/*
 * Declares one operation that takes a certificate chain and a name and returns certificates.
 */
package trust.chain;

import java.security.cert.Certificate;
import java.util.List;

public abstract class ChainValidator {
    public abstract List<Certificate> validateChain(List<? extends Certificate> chain, String name);
}
