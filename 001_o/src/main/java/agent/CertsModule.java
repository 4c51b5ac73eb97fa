package agent;

import java.util.ArrayList;
import java.util.List;

import o.ListValue;
import o.ReportEntry;
import o.StringValue;

/**
 * The CA certificates installed on the device, each Base64 encoded, under the key the certificate
 * command uploads them with. Null when the list cannot be read.
 */
public final class CertsModule extends ReportEntry {

    public CertsModule() {
        super("certificatesList", readCerts());
    }

    private static ListValue readCerts() {
        try {
            List<StringValue> certs = new ArrayList<>();
            for (String cert : CertificateCommandHandler.getInstalledCertificates(AgentApp.getContext())) {
                certs.add(new StringValue(cert));
            }
            return new ListValue(certs);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
