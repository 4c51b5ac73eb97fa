/*
 * Converts between objects and JSON through JsonHelper and unwraps SDK responses into typed
 * results. The response decoder falls back to a default-constructed instance for a null response,
 * a non-success status or a null parse. The typed helpers then read that instance, so they get
 * null from it only when construction itself fails.
 */
package com.renvivex.sdk.util;

import android.text.TextUtils;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import com.renvivex.sdk.util.JsonHelper;

public class ParseUtil {

	public static String getClassName(SDKParsable object) {
		return object.getClass().getName();
	}

	public static String encodeJSON(Object obj) {
		return JsonHelper.toJson(obj);
	}

	/**
	 * A null or empty string yields null without calling the parser.
	 */
	public static <T> T decodeJSON(String jsonString, Class<T> classOfT) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		return JsonHelper.fromJson(jsonString, classOfT);
	}

	/**
	 * Example: a response whose status is not SUCCESS is logged and returns a fresh instance of
	 * type, so callers see default field values rather than null.
	 */
	public static <T> T decodeJSON(SDKResponse response, Class<T> type) {
		if (response == null) {
			return createInstance(type);
		}

		if (response.getStatus() != SDKResponse.Status.SUCCESS) {
			RLog.e("ParseUtil", "Response error! [ " + response.getStatus() + " ]");
			return createInstance(type);
		}
		T model = JsonHelper.fromJson(response.getParamsJson(), type);
		return model == null ? createInstance(type) : model;
	}

	/**
	 * Uses the declared no-arg constructor, made accessible so private ones work. Any reflective
	 * failure, including an exception thrown by the constructor itself, is logged and produces
	 * null.
	 */
	private static <T> T createInstance(Class<T> instanceClass) {
		try {
			Constructor<T> constructor = instanceClass.getDeclaredConstructor();
			if (constructor == null) {
				return null;
			}
			constructor.setAccessible(true);
			return constructor.newInstance();
		}
		catch (IllegalAccessException e) {
			RLog.e("ParseUtil", e);
			return null;
		}
		catch (NoSuchMethodException e) {
			RLog.e("ParseUtil", e);
			return null;
		}
		catch (InvocationTargetException e) {
			RLog.e("ParseUtil", e);
			return null;
		}
		catch (InstantiationException e) {
			RLog.e("ParseUtil", e);
			return null;
		}
	}

	public static String decodeStringResponse(SDKResponse response) {
		if (response == null) {
			return null;
		}
		RespStringResult decode = decodeJSON(response, RespStringResult.class);
		if (decode == null) {
			return null;
		}
		return decode.getResult();
	}

	public static boolean decodeBooleanResponse(SDKResponse response) {
		if (response == null) {
			return false;
		}
		RespBooleanResult decode = decodeJSON(response, RespBooleanResult.class);
		return decode != null && decode.getResult();
	}

	/**
	 * The -1 sentinel covers only a null response or a null decode. A failed status still yields
	 * the result field of a default-constructed object.
	 */
	public static int decodeIntResponse(SDKResponse response) {
		if (response == null) {
			return -1;
		}
		RespIntegerResult decode = decodeJSON(response, RespIntegerResult.class);
		if (decode == null) {
			return -1;
		}
		return decode.result;
	}

	public static int[] decodeIntArrayResponse(SDKResponse response) {
		if (response == null) {
			return null;
		}
		RespIntArrayResult decode = decodeJSON(response, RespIntArrayResult.class);
		if (decode == null) {
			return null;
		}
		return decode.result;
	}
}
