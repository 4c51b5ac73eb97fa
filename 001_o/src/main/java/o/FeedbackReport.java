/*
 * Parses a feedback report from JSON. It keeps only the package name and a recursively parsed list
 * of nested reports.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackReport extends ReportBase {
   String packageName;
   List<FeedbackReport> feedbacks;

   /**
    * The no-argument form leaves both fields null.
    */
   public FeedbackReport() {
   }

   public FeedbackReport(JSONObject feedbackReport) throws JSONException {
      this.packageName = feedbackReport.getString("packageName");
      // These reads keep no value, but construction throws JSONException when timestamp, key,
      // severity, message or data is missing or cannot be converted.
      feedbackReport.getLong("timestamp");
      feedbackReport.getString("key");
      feedbackReport.getInt("severity");
      feedbackReport.getString("message");
      feedbackReport.getString("data");
      this.feedbacks = new ArrayList<FeedbackReport>();
      // Each nested object must itself carry every required field, including its own feedbacks
      // array, or parsing throws.
      JSONArray report = feedbackReport.getJSONArray("feedbacks");
      int i = 0;

      for (; i < report.length(); i++) {
         FeedbackReport r = new FeedbackReport(report.getJSONObject(i));
         this.feedbacks.add(r);
      }
   }
}
