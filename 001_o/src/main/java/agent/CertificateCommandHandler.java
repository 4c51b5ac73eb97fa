package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles CA certificate commands selected by the "installCert" extra. 0 reports the installed
 * list, 1 installs, 2 removes, and any other value does nothing.
 */
public final class CertificateCommandHandler implements AgentCommand, RequestCallback {
   private static final String commandName = "CertificateCommand";
   private Intent intent;
   private Context context;

   @Override
   public final void setIntent(Intent intent) {
      this.intent = intent;
   }

   @Override
   public final void execute(Context context) {
      this.context = context;
      int mode = this.intent.getIntExtra("installCert", -1);
      if (mode != 0) {
         if (mode == 1) {
            this.installCertificate();
         } else if (mode == 2) {
            try {
               Context ctx = this.context;
               DevicePolicyManager dpm = (DevicePolicyManager)ctx.getSystemService("device_policy");
               ComponentName admin = new ComponentName(this.context, IxlabexAgentDeviceAdminReceiver.class);
               String certData = this.intent.getStringExtra("certData");
               dpm.uninstallCaCert(admin, Base64.decode(certData, 0));
               // After removal the updated list is uploaded, and the action is then reported as
               // done.
               this.reportCertificates();
            } catch (NullPointerException e) {
               StringBuilder message = new StringBuilder();
               message.append("[#1] - ");
               message.append(e.getMessage());
               this.reportResult(message.toString());
            }
         }
      } else {
         this.reportCertificates();
      }

   }

   /**
    * Returns each installed CA certificate as a Base64 string. On NullPointerException, it returns
    * whatever was collected up to that point, which may be empty.
    */
   private static JSONArray encodeInstalledCerts(Context context) {
      JSONArray certs = new JSONArray();
      try {
         DevicePolicyManager dpm = (DevicePolicyManager)context.getSystemService("device_policy");
         List<byte[]> installed = dpm.getInstalledCaCerts(new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class));
         Iterator<byte[]> iterator = installed.iterator();

         while(iterator.hasNext()) {
            // Flag 2 is Base64.NO_WRAP, so there are no line breaks and the strings can be
            // compared directly with certData.
            String encoded = new String(Base64.encode(iterator.next(), 2));
            certs.put(encoded);
         }
      } catch (NullPointerException e) {
         e.printStackTrace();
      }

      return certs;
   }

   /**
    * Uses the same encoding as encodeInstalledCerts but without the catch, so any exception
    * reaches the caller.
    */
   public static List<String> getInstalledCertificates(Context context) {
      List<byte[]> installed = ((DevicePolicyManager)context.getSystemService("device_policy")).getInstalledCaCerts(new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class));
      List<String> certs = new ArrayList<>();
      for (byte[] cert : installed) {
         certs.add(new String(Base64.encode(cert, 2)));
      }

      return certs;
   }

   /**
    * Uploads {"certificatesList":[...]} with request id 1. The outcome is reported from onResponse
    * or onError.
    */
   private void reportCertificates() {
      try {
         List<byte[]> installed = ((DevicePolicyManager)this.context.getSystemService("device_policy")).getInstalledCaCerts(new ComponentName(this.context, IxlabexAgentDeviceAdminReceiver.class));
         JSONArray certs = new JSONArray();
         HashMap<String, String> params = new HashMap<>();
         Iterator<byte[]> iterator = installed.iterator();

         while(iterator.hasNext()) {
            certs.put(new String(Base64.encode(iterator.next(), 2)));
         }

         params.put("mdmToken", TokenCrypto.decrypt(TokenCrypto.readStoredToken(this.context), "TOKEN_KEY_PLACEHOLDER"));
         params.put("json", (new JSONObject()).put("certificatesList", certs).toString());
         (new ApiRequest(1, commandName, com.google.firebase.R.MediaBrowserCompat$SearchResultReceiver(), this)).send(params, null, -1, 2);
      } catch (NullPointerException | JSONException e) {
         StringBuilder message = new StringBuilder();
         message.append("[#1] - ");
         message.append(e.getMessage());
         this.reportResult(message.toString());
      }

   }

   /**
    * Install success means the submitted string matches an installed certificate, ignoring case.
    * Example: certData sent with line breaks never equals a NO_WRAP encoding, so the result is
    * errorcode_A0304. A missing certData gives the same result.
    */
   private void installCertificate() {
      try {
         DevicePolicyManager dpm = (DevicePolicyManager)this.context.getSystemService("device_policy");
         ComponentName admin = new ComponentName(this.context, IxlabexAgentDeviceAdminReceiver.class);
         String certData = null;
         if (this.intent.hasExtra("certData")) {
            String extra = this.intent.getStringExtra("certData");
            dpm.installCaCert(admin, Base64.decode(extra, 0));
            certData = extra;
         }

         boolean installed = false;
         if (certData != null) {
            JSONArray certs = encodeInstalledCerts(this.context);

            boolean found = false;
            // The loop continues after a match; found can only go from false to true.
            for(int index = 0; index < certs.length(); ++index) {
               try {
                  if (certData.equalsIgnoreCase(certs.getString(index))) {
                     found = true;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            installed = found;
         }

         if (installed) {
            this.reportCertificates();
         } else {
            this.reportResult("errorcode_A0304");
         }
      } catch (NullPointerException e) {
         StringBuilder message = new StringBuilder();
         message.append("[#2] - ");
         message.append(e.getMessage());
         this.reportResult(message.toString());
      }

   }

   @Override
   public final void onResponse(int requestId, String body) {
      // A response from the upload reports the action with no error.
      this.reportResult(null);
   }

   @Override
   public final void onError(int requestId, String tag, String message, Integer statusCode, String error, String description) {
      this.reportResult(String.valueOf(message));
   }

   @Override
   public final void onFinished(int requestId, String body, int statusCode) {
   }

   /**
    * The report type follows the mode: 0 UpdateCertificateAction, 1 InstallCertAction, 2
    * RemoveCertAction. Nothing is sent without an actionId or for any other mode.
    */
   private void reportResult(String error) {
      int mode = this.intent.getIntExtra("installCert", -1);
      if (this.intent.hasExtra("actionId")) {
         String actionId;
         Context appContext;
         if (mode != 0) {
            if (mode != 1) {
               if (mode != 2) {
                  return;
               }

               appContext = AgentApp.context();
               actionId = this.intent.getStringExtra("actionId");
               ActionReporter.report(appContext, actionId, "RemoveCertAction", error);
               return;
            }

            appContext = AgentApp.context();
            actionId = this.intent.getStringExtra("actionId");
            ActionReporter.report(appContext, actionId, "InstallCertAction", error);
         } else {
            appContext = AgentApp.context();
            actionId = this.intent.getStringExtra("actionId");
            ActionReporter.report(appContext, actionId, "UpdateCertificateAction", error);
         }
      }

   }
}
