/*
 * Supplies the text classifier for one TextView. A classifier set explicitly wins. Otherwise the
 * one from the view context's TextClassificationManager is used, and TextClassifier.NO_OP when
 * that service is unavailable.
 */
package agent;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

final class TextClassifierHolder {
    private TextClassifier classifier;
    private TextView textView;

    TextClassifierHolder(TextView textView) {
        this.textView = (TextView) Objects.requireNonNull(textView);
    }

    /**
     * Passing null clears the override, so getClassifier falls back to the system classifier.
     */
    public final void setClassifier(TextClassifier textClassifier) {
        this.classifier = textClassifier;
    }

    /**
     * The system classifier is looked up on every call and never cached.
     */
    public final TextClassifier getClassifier() {
        TextClassifier textClassifier = this.classifier;
        if (textClassifier != null) {
            return textClassifier;
        }
        TextClassificationManager textClassificationManager = (TextClassificationManager) this.textView.getContext().getSystemService(TextClassificationManager.class);
        if (textClassificationManager != null) {
            return textClassificationManager.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }
}
