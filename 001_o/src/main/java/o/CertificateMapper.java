/*
 * Mapper whose output type is fixed to CertificateResult.
 */
package o;

public abstract interface CertificateMapper<T>
  extends Mapper<T, CertificateResult>
{}
