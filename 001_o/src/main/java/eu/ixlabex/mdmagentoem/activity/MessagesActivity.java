/*
 * Shows one stored agent message, chosen by a "message_id" intent extra, as an overlay window with
 * its text, its url string as a title and a Base64-encoded image. The message is marked read when
 * the OK button is pressed. onCreate and onNewIntent both go through showMessage, which
 * re-inflates the layout, loads the message from MessageStore and passes its payload to
 * MessageHelper. It then sizes the image and the fonts from the screen size and from how many of
 * the three parts are present. Back presses are ignored; the button's click finishes the activity.
 */
package eu.ixlabex.mdmagentoem.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;
import util.AgentMessage;
import util.AppContext;
import util.CrashHandler;
import o.MessageHelper;
import o.MessageStore;
import util.PrefsHelper;

public class MessagesActivity extends Activity {

    private static String TAG = MessagesActivity.class.getSimpleName();

    private TextView textView;
    private TextView titleView;
    private ImageView imageView;
    private Button button;

    private AgentMessage messageInfo;

    private String text;
    private String url;
    /**
     * Package-private id used by the OK button; it keeps the value from an earlier intent when a
     * later one has no "message_id" extra, and stays zero if none ever had one.
     */
    long messageId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));
        // Uses the overlay window type on Android O and later and the phone window type before
        // that, so the message window is typed to draw above other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        else
            getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        showMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        showMessage(intent);
    }

    private void showMessage(final Intent intent) {
        try {
            boolean isHeadsetDevice = false;
            // A true "isHeadset" preference switches to the alternate headset layout; both layouts
            // must provide the four view ids looked up below.
            isHeadsetDevice = PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "isHeadset");
            if (isHeadsetDevice)
                setContentView(R.layout.activity_messages_oculus);
            else
                setContentView(R.layout.activity_messages);

            textView = findViewById(R.id.messageText);
            titleView = findViewById(R.id.messageTitle);
            imageView = findViewById(R.id.messageImage);
            button = findViewById(R.id.messageOkbutton);

            // The views are found before this check, so a null intent still leaves a freshly
            // inflated layout until finish takes effect.
            if (intent == null) {
                finish();
                return;
            }

            if (intent.hasExtra("message_id")) {
                messageId = intent.getLongExtra("message_id", -1);
                // A missing id reads as -1, and any id below 1 closes the activity without showing
                // anything.
                if (messageId < 1) {
                    finish();
                    return;
                }

                try {
                    // Any exception while loading, decoding or laying out the message lands in the
                    // catch below, which prints it and closes the activity.
                    messageInfo = new AgentMessage(MessageStore.getInstance(MessagesActivity.this).getMessage(messageId));
                    MessageHelper.handlePayload(messageInfo.payload);

                    text = messageInfo.text;
                    textView.setText(text);
                    url = messageInfo.url;
                    if (url == null || url.isEmpty())
                        url = "";

                    // The title view shows the message's url string, not a separate title.
                    titleView.setText(url);
                    if (text == null || text.isEmpty())
                        text = "";

                    // The data field holds the image as Base64; decodeByteArray returns null for
                    // bytes that are not an image, which hides the image view and leaves it out of
                    // the count below.
                    byte[] decodedString = Base64.decode(messageInfo.data, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();

                    // number of parts (text, url, image) sharing the screen
                    int size = 0;

                    // size counts the present parts, from 0 to 3; each part gets an equal share of
                    // the shorter screen side.
                    size += text.length() > 0 ? 1 : 0;
                    size += url.length() > 0 ? 1 : 0;
                    size += decodedByte != null ? 1 : 0;

                    // With no display or nothing to show, the views keep the weights and sizes
                    // from the layout file.
                    if (display != null && size > 0) {
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        int screenWith = outMetrics.widthPixels;
                        int screenHeight = outMetrics.heightPixels;
                        int totalArea = screenWith * screenHeight;
                        boolean isPortrait = screenWith <= screenHeight;

                        // use the shorter side of the screen
                        if (!isPortrait)
                            screenWith = screenHeight;

                        // Caps every font at 80% of the shorter side split among the parts; for a
                        // 1080x1920 screen with all three parts this is 1080 * 0.8 / 3 = 288 px.
                        float maxTextSize = screenWith * 8f / 10f / size;

                        // Each of the three views gets the same weight 9 / size, for example 3
                        // when all parts are present.
                        TableRow.LayoutParams imageViewLayout = new TableRow.LayoutParams(
                                TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT, 9f / size);
                        imageView.setLayoutParams(imageViewLayout);

                        TableRow.LayoutParams textViewLayout = new TableRow.LayoutParams(
                                TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT, 9f / size);
                        textView.setLayoutParams(textViewLayout);

                        TableRow.LayoutParams titleViewLayout = new TableRow.LayoutParams(
                                TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT, 9f / size);
                        titleView.setLayoutParams(titleViewLayout);

                        if (decodedByte == null)
                            imageView.setVisibility(View.GONE);
                        else {
                            // Scales the image to a square using integer arithmetic; on a 1080 px
                            // short side, size 3 gives 9720 / 4 / 10 = 243 px, size 2 gives 324 px
                            // and size 1 gives 972 px, since 3 / 2 rounds down to 1.
                            imageView.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, screenWith * 9 / (size * 3 / 2) / 10, screenWith * 9 / (size * 3 / 2) / 10, false));
                            imageView.setVisibility(View.VISIBLE);
                        }

                        // Despite its name, sqrtSize is the combined character count of text and
                        // url; fontFactor is the fourth root of that count divided by 2.5, squared
                        // and halved, so 16 characters give 2 / 2.5 = 0.8, then 0.32.
                        float sqrtSize = text.length() + url.length();
                        float fontFactor = (float) Math.sqrt(Math.sqrt(sqrtSize)) / 2.5f;
                        fontFactor = fontFactor * fontFactor / 2.0f;

                        if (text.length() > 0) {
                            textView.setVisibility(View.VISIBLE);
                            // Area per part scaled by fontFactor, then the square root of that per
                            // character; for 1080x1920, 3 parts, text 10 and url 6 characters,
                            // 2073600 / 9.375 = 221184, and sqrt(221184 / 16) is about 117.6 px,
                            // under the 288 px cap.
                            float textSize = totalArea / (size / fontFactor);
                            // The combined count is the divisor whenever the url also has
                            // characters; otherwise the text length alone is.
                            textSize = sqrtSize > text.length() ? (float) Math.sqrt(textSize / sqrtSize) : (float) Math.sqrt(textSize / text.length());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize > maxTextSize ? maxTextSize : textSize);
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                        if (url.length() > 0) {
                            titleView.setVisibility(View.VISIBLE);
                            float titleSize = totalArea / (size / fontFactor);
                            titleSize = sqrtSize > url.length() ? (float) Math.sqrt(titleSize / sqrtSize) : (float) Math.sqrt(titleSize / url.length());
                            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize > maxTextSize ? maxTextSize : titleSize);
                        } else {
                            titleView.setVisibility(View.GONE);
                        }
                    }
                    // Takes the id as stored in the message record, which the OK button then marks
                    // as read.
                    messageId = messageInfo.id;
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }

            }

            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only a positive id is marked read; the activity closes either way.
                    if (messageId > 0)
                        MessageStore.getInstance(getApplicationContext()).markAsRead(messageId);
                    finish();
                }
            });

            WindowManager.LayoutParams params = MessagesActivity.this.getWindow().getAttributes();
            int requestedType = params.type;
            int appliedType = params.type;
            int currentType = getWindow().getAttributes().type;

        } catch (Exception e) {
            // Exceptions outside the message block are only printed, and the activity stays open.
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        return;
    }
}
