/*
 * Records temperature readings that exceed configured limits into a JSON object kept in
 * preferences, then hands the readings back and clears them on request. It also reads stored
 * network activity and a pending security-log counter. recordTemperatures appends to four arrays
 * (cpuTemps, gpuTemps, batteryTemps, skinTemps) in the savedTemperaturesDedicatedSharedPreference
 * store, and takeSavedTemperatures reads the same store, so entries build up between calls to the
 * two. Each public method runs its work through runAsync from BaseRepository and returns an
 * AsyncResult, and branches that do not apply make the block yield null.
 */
package app

import android.content.Context
import android.os.Build
import android.os.HardwarePropertiesManager
import com.renvivex.sdk.SDKSystemInfoHelper
import o.DeviceProxy
import o.DeviceUtil as DeviceAdminHelper
import o.DeviceVendor as DeviceManufacturer
import o.PrefsStore
import o.Result as AsyncResult
import o.TouchVendor as Brand
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the Context so that every PrefsStore call, device-owner check and system-service lookup
 * below uses the same one it was built with.
 */
class DeviceStatsStore(private val context: Context) : BaseRepository(context) {

    /**
     * Picks one reading source per device: the vendor SDK on Cvte, DeviceProxy on API 26 or 27
     * when the brand and Ktc checks pass, and otherwise HardwarePropertiesManager on API 24 and
     * up. Each source reloads the saved arrays, adds at most one entry per sensor, and writes the
     * whole object back, so earlier entries are kept. The timestamp string is stored exactly as
     * passed.
     */
    fun recordTemperatures(timestamp: String): AsyncResult<Unit> = runAsync {
        // This branch always ends by returning Unit, even after a caught exception, so it never
        // falls through to the generic path below.
        if (deviceManufacturer() == DeviceManufacturer.Cvte && isVendorSdkAvailable()) {
            val iCTimeStamp = timestamp
            val temperatures = JSONObject()

            try {
                // A missing limits object becomes an empty one, so every limit takes its default,
                // for example 70 for the CPU.
                val limits = PrefsStore.getJsonObject(context, "IxlabexAgentPrefs", "temperatureLimits") ?: JSONObject()
                // For example, {"tempLimitForCpu":65} gives 65f. A value that getInt cannot read
                // throws JSONException, and the catch below then skips the write.
                val cpuLimit = if (limits.has("tempLimitForCpu")) limits.getInt("tempLimitForCpu").toFloat() else 70f
                // Only the CPU limit is used here; the other limits are still read
                if (limits.has("tempLimitForGpu")) limits.getInt("tempLimitForGpu")
                if (limits.has("tempLimitForBattery")) limits.getInt("tempLimitForBattery")
                if (limits.has("tempLimitForSkin")) limits.getInt("tempLimitForSkin")

                // The loaded arrays are put back into the new object as they are, so the stored
                // entries stay and a new reading is appended at the end.
                val savedTemperatures = PrefsStore.getJsonObject(context, "savedTemperaturesDedicatedSharedPreference", "savedTemperatures") ?: JSONObject()
                val cpuTempsArray = if (savedTemperatures.has("cpuTemps")) savedTemperatures.getJSONArray("cpuTemps") else JSONArray()
                val gpuTempsArray = if (savedTemperatures.has("gpuTemps")) savedTemperatures.getJSONArray("gpuTemps") else JSONArray()
                val batteryTempsArray = if (savedTemperatures.has("batteryTemps")) savedTemperatures.getJSONArray("batteryTemps") else JSONArray()
                val skinTempsArray = if (savedTemperatures.has("skinTemps")) savedTemperatures.getJSONArray("skinTemps") else JSONArray()

                // The vendor SDK reports the CPU temperature as a string
                val cpuTemp = SDKSystemInfoHelper.I.cpuTemperature.toFloat()
                // The comparison is strict: a reading of 70.0 against the default limit of 70 is
                // not recorded, but 70.5 is.
                if (cpuTemp > cpuLimit) {
                    val tempData = JSONObject()
                    tempData.put("timestamp", iCTimeStamp)
                    tempData.put("temperature", cpuTemp)
                    cpuTempsArray.put(tempData)
                }

                temperatures.put("cpuTemps", cpuTempsArray)
                temperatures.put("gpuTemps", gpuTempsArray)
                temperatures.put("batteryTemps", batteryTempsArray)
                temperatures.put("skinTemps", skinTempsArray)
                // This write is reached only when every step above succeeded, so any exception
                // leaves the previously stored object unchanged.
                PrefsStore.write(context, "savedTemperaturesDedicatedSharedPreference", "savedTemperatures", temperatures)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return@runAsync Unit
        } else if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            if (Brand.Kindermann == Brand.Kindermann && Brand.Kindermann == Brand.TouchView && (deviceManufacturer() == DeviceManufacturer.Ktc)) {
                val iCTimeStamp = timestamp
                val temperatures = JSONObject()

                // Any exception here is swallowed without output, and the write at the end of the
                // block is skipped.
                try {
                    val limits = PrefsStore.getJsonObject(context, "IxlabexAgentPrefs", "temperatureLimits") ?: JSONObject()
                    val cpuLimit = if (limits.has("tempLimitForCpu")) limits.getInt("tempLimitForCpu").toFloat() else 70f

                    val savedTemperatures = PrefsStore.getJsonObject(context, "savedTemperaturesDedicatedSharedPreference", "savedTemperatures") ?: JSONObject()
                    val cpuTempsArray = if (savedTemperatures.has("cpuTemps")) savedTemperatures.getJSONArray("cpuTemps") else JSONArray()
                    val gpuTempsArray = if (savedTemperatures.has("gpuTemps")) savedTemperatures.getJSONArray("gpuTemps") else JSONArray()
                    val batteryTempsArray = if (savedTemperatures.has("batteryTemps")) savedTemperatures.getJSONArray("batteryTemps") else JSONArray()
                    val skinTempsArray = if (savedTemperatures.has("skinTemps")) savedTemperatures.getJSONArray("skinTemps") else JSONArray()

                    val cpuTemp = DeviceProxy.getInstance(context).temperature()
                    if (cpuTemp > cpuLimit) {
                        val tempData = JSONObject()
                        tempData.put("timestamp", iCTimeStamp)
                        tempData.put("temperature", DeviceProxy.getInstance(context).temperature())
                        cpuTempsArray.put(tempData)
                    }

                    // Only the CPU array can gain an entry on this path. The other three are
                    // written back unchanged.
                    temperatures.put("cpuTemps", cpuTempsArray)
                    temperatures.put("gpuTemps", gpuTempsArray)
                    temperatures.put("batteryTemps", batteryTempsArray)
                    temperatures.put("skinTemps", skinTempsArray)
                    PrefsStore.write(context, "savedTemperaturesDedicatedSharedPreference", "savedTemperatures", temperatures)
                } catch (e: Exception) {
                }

                return@runAsync Unit
            }
        }

        if (Build.VERSION.SDK_INT >= 24) {
            val temperatures = JSONObject()
            // Sensor types 0 to 3 are the HardwarePropertiesManager CPU, GPU, battery and skin
            // constants. Each call returns one current value per sensor of that type, and the
            // array can be empty.
            val hardwarePropertiesManager = context.getSystemService(Context.HARDWARE_PROPERTIES_SERVICE) as HardwarePropertiesManager
            val cpuTemps = hardwarePropertiesManager.getDeviceTemperatures(0, HardwarePropertiesManager.TEMPERATURE_CURRENT)
            val gpuTemps = hardwarePropertiesManager.getDeviceTemperatures(1, HardwarePropertiesManager.TEMPERATURE_CURRENT)
            val battTemps = hardwarePropertiesManager.getDeviceTemperatures(2, HardwarePropertiesManager.TEMPERATURE_CURRENT)
            val skinTemps = hardwarePropertiesManager.getDeviceTemperatures(3, HardwarePropertiesManager.TEMPERATURE_CURRENT)

            // Unlike the branches above, no empty-object fallback is applied here. The limit
            // defaults are CPU 70, GPU 75, battery 45 and skin 35.
            val cachedLimit = PrefsStore.getJsonObject(context, "IxlabexAgentPrefs", "temperatureLimits")
            val cpuLimit = if (cachedLimit.has("tempLimitForCpu")) cachedLimit.getInt("tempLimitForCpu").toFloat() else 70f
            val gpuLimit = if (cachedLimit.has("tempLimitForGpu")) cachedLimit.getInt("tempLimitForGpu").toFloat() else 75f
            val battLimit = if (cachedLimit.has("tempLimitForBattery")) cachedLimit.getInt("tempLimitForBattery").toFloat() else 45f
            val skinLimit = if (cachedLimit.has("tempLimitForSkin")) cachedLimit.getInt("tempLimitForSkin").toFloat() else 35f

            val savedTemperatures = PrefsStore.getJsonObject(context, "savedTemperaturesDedicatedSharedPreference", "savedTemperatures")
            val cpuTempsArray = if (savedTemperatures.has("cpuTemps")) savedTemperatures.getJSONArray("cpuTemps") else JSONArray()
            val gpuTempsArray = if (savedTemperatures.has("gpuTemps")) savedTemperatures.getJSONArray("gpuTemps") else JSONArray()
            val batTempsArray = if (savedTemperatures.has("batteryTemps")) savedTemperatures.getJSONArray("batteryTemps") else JSONArray()
            val skinTempsArray = if (savedTemperatures.has("skinTemps")) savedTemperatures.getJSONArray("skinTemps") else JSONArray()

            // For each sensor type, the average reading is recorded when it exceeds its limit
            if (cpuTemps.isNotEmpty() && cpuLimit > 0) {
                var sum = 0f
                for (temp in cpuTemps) {
                    sum += temp
                }
                val avg = sum / cpuTemps.size
                try {
                    if (avg > cpuLimit) {
                        val tempData = JSONObject()
                        tempData.put("timestamp", timestamp)
                        tempData.put("temperature", avg)
                        cpuTempsArray.put(tempData)
                    }
                } catch (e: JSONException) {
                }
            }

            // This is the same averaging as for the CPU. For example, GPU readings of 74 and 78
            // average 76, which is above the default 75, so an entry is added.
            if (gpuTemps.size > 0 && gpuLimit > 0) {
                var sum = 0f
                for (temp in gpuTemps) {
                    sum += temp
                }
                val avg = sum / gpuTemps.size
                try {
                    if (avg > gpuLimit) {
                        val tempData = JSONObject()
                        tempData.put("timestamp", timestamp)
                        tempData.put("temperature", avg)
                        gpuTempsArray.put(tempData)
                    }
                } catch (e: JSONException) {
                }
            }

            // Battery readings use the default limit of 45, so a single reading of 45 is not
            // recorded.
            if (battTemps.size > 0 && battLimit > 0) {
                var sum = 0f
                for (temp in battTemps) {
                    sum += temp
                }
                val avg = sum / battTemps.size
                try {
                    if (avg > battLimit) {
                        val tempData = JSONObject()
                        tempData.put("timestamp", timestamp)
                        tempData.put("temperature", avg)
                        batTempsArray.put(tempData)
                    }
                } catch (e: JSONException) {
                }
            }

            // Skin readings use the lowest default limit, 35, so skin entries tend to build up
            // first.
            if (skinTemps.size > 0 && skinLimit > 0) {
                var sum = 0f
                for (temp in skinTemps) {
                    sum += temp
                }
                val avg = sum / skinTemps.size
                try {
                    if (avg > skinLimit) {
                        val tempData = JSONObject()
                        tempData.put("timestamp", timestamp)
                        tempData.put("temperature", avg)
                        skinTempsArray.put(tempData)
                    }
                } catch (e: JSONException) {
                }
            }

            // All four arrays are written back on every call on this path, even when none of them
            // gained an entry.
            temperatures.put("cpuTemps", cpuTempsArray)
            temperatures.put("gpuTemps", gpuTempsArray)
            temperatures.put("batteryTemps", batTempsArray)
            temperatures.put("skinTemps", skinTempsArray)
            PrefsStore.write(context, "savedTemperaturesDedicatedSharedPreference", "savedTemperatures", temperatures)

            return@runAsync Unit
        } else {
            // Below API 24 nothing is read or written, and the block yields null.
            return@runAsync null
        }
    }

    // Returns the stored readings and memory usage, then clears them
    fun takeSavedTemperatures(): AsyncResult<JSONObject> = runAsync {
        // Callers that are not device owner get null, and the stored readings stay untouched.
        if (DeviceAdminHelper.isDeviceOwner(context)) {
            val temperatures = JSONObject()
            val savedTemperatures = PrefsStore.getJsonObject(context, "savedTemperaturesDedicatedSharedPreference", "savedTemperatures")

            // Each sensor key has its own try, so a malformed value, such as a key holding a
            // non-array, is dropped without losing the other keys. Empty arrays are left out of
            // the result.
            try {
                var cpuTempsArray = JSONArray()
                if (savedTemperatures.has("cpuTemps")) {
                    cpuTempsArray = savedTemperatures.getJSONArray("cpuTemps")
                }
                if (cpuTempsArray.length() > 0) {
                    temperatures.put("cpuTemps", cpuTempsArray)
                }
            } catch (e: Exception) {
            }

            try {
                var gpuTempsArray = JSONArray()
                if (savedTemperatures.has("gpuTemps")) {
                    gpuTempsArray = savedTemperatures.getJSONArray("gpuTemps")
                }
                if (gpuTempsArray.length() > 0) {
                    temperatures.put("gpuTemps", gpuTempsArray)
                }
            } catch (e: Exception) {
            }

            try {
                var battTempsArray = JSONArray()
                if (savedTemperatures.has("batteryTemps")) {
                    battTempsArray = savedTemperatures.getJSONArray("batteryTemps")
                }
                if (battTempsArray.length() > 0) {
                    temperatures.put("batteryTemps", battTempsArray)
                }
            } catch (e: Exception) {
            }

            try {
                var skinTempsArray = JSONArray()
                if (savedTemperatures.has("skinTemps")) {
                    skinTempsArray = savedTemperatures.getJSONArray("skinTemps")
                }
                if (skinTempsArray.length() > 0) {
                    temperatures.put("skinTemps", skinTempsArray)
                }
            } catch (e: Exception) {
            }

            // The store is reset to an empty object whatever was copied, so entries that failed to
            // parse above are discarded as well.
            PrefsStore.write(context, "savedTemperaturesDedicatedSharedPreference", "savedTemperatures", JSONObject())

            // Memory usage is kept as an array in a separate store. It is added under memCheck
            // only when it is present and not empty.
            val savedMemoryUsage = PrefsStore.getJsonArray(context, "savedMemoryUsageDedicatedSharedPreference", "savedMemUsage")
            if (savedMemoryUsage != null && savedMemoryUsage.length() > 0) {
                try {
                    temperatures.put("memCheck", savedMemoryUsage)
                    // The reset comes after the put, so if the put throws, the array stays stored
                    // for the next call.
                    PrefsStore.write(context, "savedMemoryUsageDedicatedSharedPreference", "savedMemUsage", JSONArray())
                } catch (e: Exception) {
                }
            }

            // When nothing was stored, the result is an empty JSONObject rather than null.
            return@runAsync temperatures
        } else {
            return@runAsync null
        }
    }

    /**
     * Reads a stored object whose keys are category names. Each category holds an array of objects
     * with HostName, InetAddr, Port, PckgName and TimeStmp, and each object becomes a
     * NetworkConnectionRecord in that category's list. The method yields null below API 26.
     */
    fun networkStats(): AsyncResult<Map<String, List<NetworkConnection>>> = runAsync {
        if (Build.VERSION.SDK_INT >= 26) {
            val networkStatsObj = PrefsStore.getJsonObject(context, "advancedNetworkStatsDedicatedSharedPreference", "advancedNetworkStats")
            val networkStatsMap = HashMap<String, List<NetworkConnection>>()

            val categories: Iterator<String> = networkStatsObj.keys()
            while (categories.hasNext()) {
                // The try wraps a whole category, so one bad entry drops that category's whole
                // list, including entries parsed before it, while the loop goes on with the next
                // category.
                try {
                    val category = categories.next()
                    val networkActivitiesArray = networkStatsObj.getJSONArray(category)
                    val networkActivities = ArrayList<NetworkConnection>()

                    val size = networkActivitiesArray.length()
                    for (i in 0 until size) {
                        val networkActivityObj = networkActivitiesArray.getJSONObject(i)
                        val hostName = networkActivityObj.getString("HostName")
                        val ipAddress = networkActivityObj.getString("InetAddr")
                        // org.json getInt also accepts a numeric string such as "443". A missing
                        // or non-numeric Port throws.
                        val port = networkActivityObj.getInt("Port")
                        val packageName = networkActivityObj.getString("PckgName")
                        val timeStamp = networkActivityObj.getString("TimeStmp")
                        networkActivities.add(NetworkConnectionRecord(hostName, ipAddress, port, packageName, timeStamp))
                    }
                    // The categories go into a HashMap, so their order in the result does not
                    // follow the stored key order.
                    networkStatsMap[category] = networkActivities
                } catch (e: JSONException) {
                }
            }
            return@runAsync networkStatsMap
        }
        return@runAsync null
    }

    /**
     * Yields the stored haveToSendSecurityLogs integer from getPayloadPref. This happens only on
     * API 24 (N) and up, and only when the app is device owner or profile owner. Otherwise the
     * block yields null.
     */
    fun pendingSecurityLogs(): AsyncResult<Int> = runAsync {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (DeviceAdminHelper.isDeviceOwner(context) || DeviceAdminHelper.isProfileOwner(context)) {
                return@runAsync PrefsStore.getIntValue(context, "getPayloadPref", "haveToSendSecurityLogs")
            }
        }
        return@runAsync null
    }

}
