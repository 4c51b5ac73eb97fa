/*
 * Enumerates media command types for snapshots and source shots, each with a path-taking variant.
 * It also covers screen recording start, stop, pause and resume, plus state queries.
 */
package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 媒体相关接口
 */

public enum SDKMediaType implements SDKParsable {

    SAVE_SNAPSHOT_WITH_PATH,
    SAVE_SNAPSHOT,
    SAVE_SOURCE_SHOT_WITH_PATH,
    SAVE_SOURCE_SHOT,
    START_SCREEN_RECORD,
    STOP_SCREEN_RECORD,
    PAUSE_SCREEN_RECORD,
    RESUME_SCREEN_RECORD,
    START_SCREEN_RECORD_WITH_ALL_PARAMS,
    IS_SCREEN_RECORDING,
    IS_SCREEN_RECORD_PAUSING
}
