/*
 * Device action that switches the input video source. readIntent must run first to read the
 * "videoSource" extra. execute then parses it, asks DeviceService whether the source is allowed,
 * and sends a VideoSourceCommand when the answer is not false. Every failure path reports
 * "errorcode_A3101".
 */
package app;

import android.content.Context;
import android.content.Intent;

import kotlin.NoWhenBranchMatchedException;
import o.Result;

public final class SetInputVideoSourceAction extends BaseAction {
    /**
     * Stays null until readIntent runs, and stays null if the intent lacks the extra.
     */
    private String videoSource;

    public SetInputVideoSourceAction() {
        super("SetInputVideoSourceAction");
    }

    @Override
    public final void readIntent(Intent intent) {
        videoSource = intent.getStringExtra("videoSource");
    }

    @Override
    public final void execute(Context context) {
        try {
            VideoSourceParser parser = VideoSourceParser.INSTANCE;
            // A parse error here is caught below and reported with the same error code.
            VideoSource source = VideoSourceParser.parse(videoSource);
            VideoSourceQuery query = new VideoSourceQuery(source);

            Result result = DeviceService.getInstance()
                    .query(query.request);
            Boolean allowed;
            if (result instanceof Result.Failure) {
                // A failure with this status does not block the change
                if (Checks.areEqual(((Result.Failure) result).error,
                        ResultStatus.NOT_SUPPORTED.code)) {
                    allowed = null;
                } else {
                    allowed = Boolean.FALSE;
                }
            } else {
                // Only Failure and Success are handled; any other Result throws, which the catch
                // turns into a failure.
                if (!(result instanceof Result.Success)) {
                    throw new NoWhenBranchMatchedException();
                }

                // A null value in Success leaves allowed null, which lets the change proceed.
                allowed = (Boolean) ((Result.Success) result).value;
            }

            // Only an explicit false stops the change. Null, from NOT_SUPPORTED or a null Success
            // value, proceeds, as does true.
            if (allowed != null && !allowed) {
                fail("errorcode_A3101");
                return;
            }

            VideoSourceCommand command = new VideoSourceCommand(source);
            DeviceService.getInstance().send(command.message);
            complete();
        } catch (Exception e) {
            fail("errorcode_A3101");
        }

    }
}
