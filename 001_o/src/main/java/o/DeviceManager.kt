/*
 * Routes device-control requests to whichever backend fits the running device: locks, the screen
 * password, serial number, screen power, the OPS PC, panel settings, shutdown timers, OTA updates
 * and version strings. The backend is chosen by API level, by manufacturer() and by a brand value
 * fixed inside each method. Backends are reflective calls on the RemoteHelper, TouchHelper,
 * TranslatorHelper and OpsHelper objects, typed calls on LegacySettingsHelper and TouchViewApi,
 * the bound vendor service through runOnVendorService, shell commands, or DevicePolicyManager.
 * Most methods test their branches in order inside runOnService, and the first match supplies the
 * value while null means none applied. The others build Result values directly, and
 * readSerialNumber also records the serial it derives in shared preferences.
 */
package o

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.text.TextUtils
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver
import java.util.Locale

/**
 * Members such as manufacturer(), isVendorServiceBound(), runOnService, runOnVendorService and
 * context are used here without being declared in this class; contextRef is the constructor's
 * Context and is what each helper's get() receives.
 */
class DeviceManager(private val contextRef: Context) : BaseDeviceManager(contextRef) {

    // Get remote lock status
    fun readLockState(): Result<Boolean> {
        // The branches run in order and the first that applies returns from the block. Because
        // brand is a local constant, the choice here rests on the API level and manufacturer().
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    // getMethod with only a name finds a public method with no parameters; if the
                    // helper's class lacks it, NoSuchMethodException is thrown inside the block.
                    val result = helper.clazz.getMethod("isRemotelockEnable")
                        .invoke(helper.instance)
                    // The helper reports this flag with the opposite polarity to this API, so it
                    // is negated: a helper value of true is returned as false.
                    return@runOnService !(result as Boolean)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    // On P the remote lock goes through TouchHelper, not RemoteHelper, but the
                    // method name and the inverted polarity are the same.
                    val helper = TouchHelper.get(contextRef)
                    val result = helper.clazz.getMethod("isRemotelockEnable")
                        .invoke(helper.instance)
                    return@runOnService !(result as Boolean)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Brand.Kindermann == Brand.TouchView && manufacturer() == Manufacturer.Ktc) {
            }
            // Reached when no branch applied, for example on API level Q or for another
            // manufacturer, so the block yields null.
            null
        }
    }

    // Set remote lock
    fun setRemoteLock(enable: Boolean): Result<Unit> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    // Boolean::class.java is the primitive boolean type, so the lookup matches
                    // setRemotelockEnable(boolean). The argument is !enable to match the helper's
                    // inverted polarity, so enable = true sends false.
                    helper.clazz.getMethod("setRemotelockEnable", Boolean::class.java)
                        .invoke(helper.instance, !enable)
                    return@runOnService Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    // Same inverted argument as the O/O_MR1 path, sent through TouchHelper.
                    val helper = TouchHelper.get(contextRef)
                    helper.clazz.getMethod("setRemotelockEnable", Boolean::class.java)
                        .invoke(helper.instance, !enable)
                    return@runOnService Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Brand.Kindermann == Brand.TouchView && manufacturer() == Manufacturer.Ktc) {
            }
            // No backend matched, so the block yields null.
            null
        }
    }

    // Get keypad lock status
    fun readKeypadLock(): Result<Boolean> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    val result = helper.clazz.getMethod("isKeypadlockEnable")
                        .invoke(helper.instance)
                    // Negated for the same polarity reason as the remote lock: a helper value of
                    // false is reported as true here.
                    return@runOnService !(result as Boolean)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    val helper = TouchHelper.get(contextRef)
                    // On P the keypad lock is read from TouchHelper.
                    val result = helper.clazz.getMethod("isKeypadlockEnable")
                        .invoke(helper.instance)
                    return@runOnService !(result as Boolean)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Brand.Kindermann == Brand.TouchView && manufacturer() == Manufacturer.Ktc) {
            }
            null
        }
    }

    // Set keypad lock
    fun setKeypadLock(enable: Boolean): Result<Unit> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    // The argument is inverted, so turning the keypad lock on sends false to
                    // setKeypadlockEnable.
                    helper.clazz.getMethod("setKeypadlockEnable", Boolean::class.java)
                        .invoke(helper.instance, !enable)
                    return@runOnService Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    // Same reflective setter on the P path through TouchHelper, again with
                    // !enable.
                    val helper = TouchHelper.get(contextRef)
                    helper.clazz.getMethod("setKeypadlockEnable", Boolean::class.java)
                        .invoke(helper.instance, !enable)
                    return@runOnService Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Brand.Kindermann == Brand.TouchView && manufacturer() == Manufacturer.Ktc) {
            }
            null
        }
    }

    // Get touch lock status
    fun readTouchLock(): Result<Boolean> {
        return runOnService {
            // result holds the value from branches that don't return directly; it stays null when
            // none applies.
            var result: Boolean? = null
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    val value = helper.clazz.getMethod("isTouchlockEnable")
                        .invoke(helper.instance)
                    return@runOnService !(value as Boolean)
                }
            }
            // The vendor service is consulted only after the O/O_MR1 branch has not applied, and
            // only while it is bound; its answer is used without negation.
            if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                result = runOnVendorService { it.isTouchLocked() }
            } else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann) {
                        // On P the touch lock uses TranslatorHelper, unlike the remote and keypad
                        // locks, which use TouchHelper there.
                        val helper = TranslatorHelper.get(contextRef)
                        val value = helper.clazz.getMethod("isTouchlockEnable")
                            .invoke(helper.instance)
                        return@runOnService !(value as Boolean)
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                    // TouchViewApi also reports the lock with inverted polarity, hence the
                    // negation.
                    result = !TouchViewApi.getInstance().isTouchLockEnabled()
                }
            }
            result
        }
    }

    // Set touch lock
    fun setTouchLock(enable: Boolean): Result<Unit> {
        return runOnService {
            // Stays null unless a branch below performs the change, so an unmatched device yields
            // null from the block.
            var result: Unit? = null
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    helper.clazz.getMethod("setTouchlockEnable", Boolean::class.java)
                        .invoke(helper.instance, !enable)
                    return@runOnService Unit
                }
            }
            if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                // The vendor service receives enable unchanged, unlike the reflective setters.
                runOnVendorService { it.setTouchLock(enable) }
                result = Unit
            } else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                        // On P the touch lock is written through TranslatorHelper with the
                        // inverted argument.
                        val helper = TranslatorHelper.get(contextRef)
                        helper.clazz.getMethod("setTouchlockEnable", Boolean::class.java)
                            .invoke(helper.instance, !enable)
                        return@runOnService Unit
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Brand.Kindermann == Brand.TouchView && manufacturer() == Manufacturer.Ktc) {
                    // TouchViewApi takes the inverted value as well: enable = true sends false.
                    TouchViewApi.getInstance().setTouchLockEnabled(!enable)
                    result = Unit
                }
            }
            result
        }
    }

    // Get boot lock status
    fun readBootLock(): Result<Boolean> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    val result = helper.clazz.getMethod("isBootlockEnable")
                        .invoke(helper.instance)
                    // Negated like the other lock getters on the O/O_MR1 path.
                    return@runOnService !(result as Boolean)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann) {
                    val helper = TouchHelper.get(contextRef)
                    // On P the boot lock maps to getScreenLockState, and unlike the other lock
                    // getters its value is returned without negation.
                    val result = helper.clazz.getMethod("getScreenLockState")
                        .invoke(helper.instance)
                    return@runOnService (result as Boolean)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                // TouchViewApi reports the boot lock inverted, so it is negated here.
                !TouchViewApi.getInstance().isBootLockEnabled()
            } else {
                null
            }
        }
    }

    // Set boot lock
    fun setBootLock(enable: Boolean): Result<Unit> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    helper.clazz.getMethod("setBootlockEnable", Boolean::class.java)
                        .invoke(helper.instance, !enable)
                    return@runOnService Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann) {
                    val helper = TouchHelper.get(contextRef)
                    // setScreenLockState receives enable as is, matching the un-negated getter on
                    // this path.
                    helper.clazz.getMethod("setScreenLockState", Boolean::class.java)
                        .invoke(helper.instance, enable)
                    return@runOnService Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                // Inverted argument for TouchViewApi, as with the other TouchViewApi lock setters.
                TouchViewApi.getInstance().setBootLockEnabled(!enable)
                Unit
            } else {
                null
            }
        }
    }

    /**
     * Locks the screen at once and returns Unit from the block in every case.
     */
    fun lockScreenNow(): Result<Unit> {
        return runOnService {
            // The bound vendor service is preferred. Otherwise both remaining branches call
            // DevicePolicyManager.lockNow, which throws SecurityException unless this app is an
            // active device admin.
            if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                runOnVendorService { it.lockScreen() }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && contextRef.packageManager
                    .hasSystemFeature("android.software.secure_lock_screen")
            ) {
                (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).lockNow()
            } else {
                (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).lockNow()
            }
            Unit
        }
    }

    /**
     * Not wrapped in runOnService. Each branch returns a Result directly, and any exception from a
     * helper, reflection or DevicePolicyManager becomes Failure(Error) in the catch.
     */
    fun setPassword(password: String?): Result<Unit> {
        return try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    // On this path a null password clears the screen password through
                    // RemoteHelper.
                    if (password == null) {
                        RemoteHelper.get(contextRef).setScreenPassword(null)
                        return Result.Success(Unit)
                    }
                    // Only six-digit numeric passwords are accepted
                    if (password.length == 6 && TextUtils.isDigitsOnly(password)) {
                        RemoteHelper.get(contextRef).setScreenPassword(password)
                        return Result.Success(Unit)
                    }
                    // Anything else is rejected without calling the helper: "123456" is accepted
                    // above, while "12345" or "12a456" end up here as NotSupported.
                    return Result.Failure(ResultStatus.NotSupported)
                }
            }
            // This check runs before the general P path below, so where it holds the password is
            // reported as NotSupported without any call.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                Result.Failure(ResultStatus.NotSupported)
            } else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann) {
                        // Clearing and setting use different helpers here: TouchHelper's
                        // setPasswordEmpty for null, and TranslatorHelper's setScreenLockPassword
                        // for a new value.
                        if (password == null) {
                            val helper = TouchHelper.get(contextRef)
                            helper.clazz.getMethod("setPasswordEmpty").invoke(helper.instance)
                        } else {
                            val helper = TranslatorHelper.get(contextRef)
                            helper.clazz.getMethod("setScreenLockPassword", String::class.java)
                                .invoke(helper.instance, password)
                        }
                        return Result.Success(Unit)
                    }
                }
                // The vendor service receives the password as given, including null.
                if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                    runOnVendorService { it.setScreenPassword(password) }
                    Result.Success(Unit)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // resetPasswordWithToken needs AgentApp.passwordResetToken to be registered
                    // and active for this admin component, or it returns false and this yields
                    // Failure(Error). A null password becomes an empty one, and
                    // RESET_PASSWORD_REQUIRE_ENTRY requires the user to enter the new password
                    // before other admins can change it again.
                    if ((context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).resetPasswordWithToken(
                        ComponentName(context, IxlabexAgentDeviceAdminReceiver::class.java), password.orEmpty(),
                        AgentApp.passwordResetToken, DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY
                    )) {
                        Result.Success(Unit)
                    } else {
                        Result.Failure(ResultStatus.Error)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).resetPassword(password.orEmpty(), DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY)
                    // Reached only below API level O, since the previous branch covers O and
                    // above. resetPassword's boolean result is not checked, so success is reported
                    // whatever it returns.
                    Result.Success(Unit)
                } else {
                    // Below API level LOLLIPOP no password path exists here.
                    Result.Failure(ResultStatus.NotSupported)
                }
            }
        } catch (exception: Exception) {
            Result.Failure(ResultStatus.Error)
        }
    }

    fun readSystemVersion(): Result<String> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    // The cast fails if the helper returns null or a non-String; the exception is
                    // thrown inside the runOnService block.
                    return@runOnService helper.clazz.getMethod("getSystemVersion").invoke(helper.instance) as String
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann) {
                    val helper = TranslatorHelper.get(contextRef)
                    // On P the same information comes from TranslatorHelper's getSoftwareVersion.
                    return@runOnService helper.clazz.getMethod("getSoftwareVersion").invoke(helper.instance) as String
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                // TouchViewApi's getSystemVersion supplies the value on the remaining P
                // combination.
                TouchViewApi.getInstance().getSystemVersion()
            } else {
                null
            }
        }
    }

    fun readTouchFirmwareVersion(): Result<String> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    // On O/O_MR1 the firmware string comes from getTouchBoxFirmwareVersion on
                    // RemoteHelper.
                    return@runOnService helper.clazz.getMethod("getTouchBoxFirmwareVersion").invoke(helper.instance) as String
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann) {
                    val helper = TranslatorHelper.get(contextRef)
                    // On P the method is getTouchDriveVersion on TranslatorHelper, cast to String
                    // like the others.
                    return@runOnService helper.clazz.getMethod("getTouchDriveVersion").invoke(helper.instance) as String
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                TouchViewApi.getInstance().getTouchFirmwareVersion()
            } else {
                null
            }
        }
    }

    /**
     * Derives an identifier in stages: a device-specific source first, then system properties and
     * the platform serial, then network MAC addresses. The result is filtered to a restricted
     * character set and recorded in preferences. The method is not wrapped in runOnService, so an
     * exception from the TranslatorHelper or vendor stage leaves this method; only the property
     * stage catches its own errors.
     */
    fun readSerialNumber(): Result<String> {
        var serial: String? = null
        val brand = Brand.Kindermann
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
            && (brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc
        ) {
            // On the O/O_MR1 path the serial is the Ethernet MAC without colons, uppercased, so
            // "0a:1b:2c:3d:4e:5f" becomes "0A1B2C3D4E5F". The listed MAC value is treated the same
            // as an empty one.
            var macAddress = DeviceIdentifiers.ethernetMac()
            macAddress = if (macAddress != "" && macAddress != "01:00:00:00:00:00") {
                macAddress.replace(":", "", false)
            } else {
                ""
            }
            if (macAddress == "") {
                // The Wi-Fi MAC is used only when the Ethernet MAC gave nothing; wifiMac may be
                // null, and its listed value is rejected too.
                val wifiMac = DeviceIdentifiers.wifiMac()
                macAddress = if (wifiMac != null && wifiMac != "" && wifiMac != "02:00:00:00:00:00") {
                    wifiMac.replace(":", "", false)
                } else {
                    ""
                }
            }
            // If both MACs are rejected, serial becomes an empty string, which still triggers the
            // fallback stage below.
            serial = macAddress.uppercase(Locale.getDefault())
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
            val helper = TranslatorHelper.get(contextRef)
            // On P with manufacturer() Ktc, and no brand check, the serial comes from
            // TranslatorHelper's getSerialNumber.
            serial = helper.clazz.getMethod("getSerialNumber").invoke(helper.instance) as String
        } else if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
            // The lambda assigns the captured var serial; the return value of runOnVendorService
            // itself is not used.
            runOnVendorService { serial = it.serialNumber() }
        }

        // TextUtils.isEmpty is true for both null and an empty string, so any earlier stage that
        // produced nothing leads here.
        if (TextUtils.isEmpty(serial)) {
            // Fall back to system properties, the platform serial and finally the MAC address
            var candidate: String?
            try {
                // android.os.SystemProperties is a hidden platform class reached by reflection.
                // Its get(String) returns an empty string for an unset key, and because it is
                // static the receiver passed to invoke is ignored.
                val systemProperties = Class.forName("android.os.SystemProperties")
                val get = systemProperties.getMethod("get", String::class.java)
                // value starts empty, so the first lookup always runs. Each later lookup runs only
                // while every earlier key returned an empty string, so the first non-empty
                // property in the listed order wins.
                var value: String? = ""
                if (value == "") {
                    value = get.invoke(systemProperties, "gsm.sn1") as String
                }
                if (value == "") {
                    value = get.invoke(systemProperties, "ro.device.sn") as String
                }
                if (value == "") {
                    value = get.invoke(systemProperties, "ril.serialnumber") as String
                }
                if (value == "") {
                    value = get.invoke(systemProperties, "ro.serialno") as String
                }
                if (value == "") {
                    value = get.invoke(systemProperties, "sys.serialnumber") as String
                }
                if (value == "") {
                    value = get.invoke(systemProperties, "ro.boot.serialno") as String
                }
                if (value == "") {
                    // Below O the static Build.SERIAL is read. From O on, Build.getSerial() is
                    // called only if the permission check returns 0, the value of
                    // PackageManager.PERMISSION_GRANTED.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        value = Build.SERIAL
                    } else if (Permissions.check(contextRef, "android.permission.READ_PHONE_STATE") == 0) {
                        value = Build.getSerial() as String
                    }
                }
                if (value == "") {
                    value = get.invoke(systemProperties, "ro.lenovosn2") as String
                }
                // A value that is still empty or equals one of the listed strings ("unknown"
                // compared case-insensitively) is replaced by DeviceIdentifiers.fallbackId.
                if (value == "" || value == "0123456789ABCDEF" || value.equals("unknown", ignoreCase = true)) {
                    value = DeviceIdentifiers.fallbackId(contextRef)
                }
                candidate = value
            } catch (e: Exception) {
                e.printStackTrace()
                candidate = null
            }
            // This check rejects a wider set of strings than the one inside the try, so a
            // fallbackId result equal to one of them also falls through to the MACs.
            if (candidate == null || candidate == "" || candidate == "0123456789ABCDEF" || candidate == "1234567890"
                || candidate == "123456789" || candidate == "12345678" || candidate.equals("UNKNOWN", ignoreCase = true)
            ) {
                // Same Ethernet-then-Wi-Fi order and rejected values as the O/O_MR1 path; if both
                // fail, candidate stays an empty string.
                val macAddress = DeviceIdentifiers.ethernetMac()
                candidate = if (macAddress != "" && macAddress != "01:00:00:00:00:00") {
                    macAddress.replace(":", "")
                } else {
                    ""
                }
                if (candidate.isNullOrEmpty()) {
                    val wifiMac = DeviceIdentifiers.wifiMac()
                    candidate = if (wifiMac != null && wifiMac != "" && wifiMac != "02:00:00:00:00:00") {
                        wifiMac.replace(":", "")
                    } else {
                        ""
                    }
                }
            }
            // Uppercased only when non-null, using the default locale as the O/O_MR1 path does.
            if (candidate != null) {
                candidate = candidate.uppercase(Locale.getDefault())
            }
            // If the stored lastSerialNumber differs from the new candidate, the old value is
            // saved under wrongSerialNumber before it is overwritten; an unset or empty previous
            // value is not copied.
            val lastSerial = PrefsUtils.getString(contextRef, "IxlabexAgentPrefs", "lastSerialNumber")
            if (!lastSerial.isNullOrEmpty() && lastSerial != candidate) {
                PrefsUtils.putString(AgentApp.appContext(), "IxlabexAgentPrefs", "wrongSerialNumber", lastSerial)
            }
            // Both keys receive the unfiltered candidate, possibly null; the filtered form is
            // written again further down when it differs.
            PrefsUtils.putString(AgentApp.appContext(), "IxlabexAgentPrefs", "lastSerialNumber", candidate)
            PrefsUtils.putString(AgentApp.appContext(), "IxlabexAgentPrefs", "manufacturerSerial", candidate)
            // Reporting happens only from API level M up, with a non-null candidate, and when
            // either AgentApp reporting flag is set.
            if ((AgentApp.isReportingEnabled() || AgentApp.isReportingForced()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && candidate != null
            ) {
                SerialReporter.report(AgentApp.appContext())
            }
            serial = candidate
        }

        // An empty or null serial after every stage gives the only failure result of this method.
        return if (TextUtils.isEmpty(serial)) {
            Result.Failure(ResultStatus.Error)
        } else {
            // Keep only letters, digits, '_', '-' and '.'
            val builder = StringBuilder()
            // The matches are maximal runs of allowed characters, concatenated, so every other
            // character is dropped: "SN 12/34.a" yields "SN1234.a". The !! holds because isEmpty
            // was false just above.
            for (match in Regex("([0-9]|[a-z]|[A-Z]|_|-|\\.)+").findAll(serial!!)) {
                builder.append(match.value)
            }
            // Each key is written only when it differs, so both end up holding the filtered serial
            // that is returned.
            if (PrefsUtils.getString(AgentApp.appContext(), "IxlabexAgentPrefs", "lastSerialNumber") != builder.toString()) {
                PrefsUtils.putString(AgentApp.appContext(), "IxlabexAgentPrefs", "lastSerialNumber", builder.toString())
            }
            if (PrefsUtils.getString(AgentApp.appContext(), "IxlabexAgentPrefs", "manufacturerSerial") != builder.toString()) {
                PrefsUtils.putString(AgentApp.appContext(), "IxlabexAgentPrefs", "manufacturerSerial", builder.toString())
            }
            Result.Success(builder.toString())
        }
    }

    /**
     * Success(true) means the screen counts as off. The vendor service is asked first, then
     * support is checked, then a shell probe combined with the power manager decides.
     */
    fun readScreenOff(): Result<Boolean> {
        try {
            if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                val value = runOnVendorService { it.isScreenOff() }
                return Result.Success(value)
            }
            // Set only on the O/O_MR1 path with manufacturer() Ktc; the P path is admitted by the
            // check below instead.
            var supported = false
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && manufacturer() == Manufacturer.Ktc
            ) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann || brand == Brand.TouchView) {
                    supported = true
                }
            }
            // Continues when the O/O_MR1 path set supported, or on P with manufacturer() Ktc and
            // shell access. The O/O_MR1 path does not require shell access here, although
            // ShellUtils.exec is still called below.
            if (!supported && (Build.VERSION.SDK_INT != Build.VERSION_CODES.P || manufacturer() != Manufacturer.Ktc
                        || !ShellUtils.hasShellAccess(contextRef) || !ShellUtils.hasShellAccess(contextRef))
            ) {
                return Result.Failure(ResultStatus.NotSupported)
            }
            return try {
                // The second element of the pair returned by ShellUtils.exec is what gets searched
                // for the visibility text.
                val res = ShellUtils.exec("dumpsys input")
                // If the screen state can't be read the answer is false. Otherwise off is reported
                // when the screen is not on, or when the dumpsys text lacks the listed visibility
                // line. So a screen that is on with the line present gives false, and one that is
                // on without the line gives true.
                when (val screenOn = DeviceManagers.power().readScreenOn()) {
                    is Result.Failure -> Result.Success(false)
                    is Result.Success -> {
                        val on = screenOn.data!!
                        Result.Success(!on || !res.second.contains("System UI Visibility: 0x8", false))
                    }
                }
            } catch (e: Exception) {
                // A failing shell or power call gives Success(false), not a failure.
                Result.Success(false)
            }
        } catch (e: Exception) {
            // Reached by exceptions outside the inner try, such as from the vendor service or the
            // shell-access checks.
            return Result.Failure(ResultStatus.Error)
        }
    }

    /**
     * The state is changed by sending a toggle key through the shell, so the current state is read
     * first and the key is sent only when it differs from the request.
     */
    fun setScreenOff(enable: Boolean): Result<Unit> {
        return runOnService {
            // Stays null when no branch acts, for example on O/O_MR1 without shell access, where
            // the P test below also fails.
            var result: Unit? = null
            if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                runOnVendorService { it.setScreenOff(enable) }
                result = Unit
            } else {
                if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && manufacturer() == Manufacturer.Ktc
                ) {
                    val brand = Brand.Kindermann
                    if ((brand == Brand.Kindermann || brand == Brand.TouchView) && ShellUtils.hasShellAccess(contextRef)) {
                        // readScreenOff is called from inside this block; on the vendor path it is
                        // not reached because the vendor service handles the request first.
                        when (val state = readScreenOff()) {
                            is Result.Failure -> {
                                if (enable) {
                                    // A failed read is treated as not off, so the key goes out
                                    // only when enable is true. This path sends 203; the P path
                                    // sends 26.
                                    ShellUtils.sendKeyEvent(203)
                                }
                            }
                            is Result.Success -> {
                                // Toggles only on a mismatch: with enable = true, a reported false
                                // sends one key event and a reported true sends none.
                                if (enable != state.data!!) {
                                    ShellUtils.sendKeyEvent(203)
                                }
                            }
                        }
                        // Returns Unit even when no key was sent because the state already
                        // matched.
                        return@runOnService Unit
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc
                    && ShellUtils.hasShellAccess(contextRef)
                ) {
                    when (val state = readScreenOff()) {
                        is Result.Failure -> {
                            if (enable) {
                                ShellUtils.sendKeyEvent(26)
                            }
                        }
                        is Result.Success -> {
                            if (enable != state.data!!) {
                                ShellUtils.sendKeyEvent(26)
                            }
                        }
                    }
                    // Marks the P path as handled whether or not a key event was needed.
                    result = Unit
                }
            }
            result
        }
    }

    fun setWakeOnLan(enable: Boolean): Result<Unit> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    // Unlike the lock setters, enable is passed to setWakeOnLan without inversion.
                    helper.clazz.getMethod("setWakeOnLan", Boolean::class.java)
                        .invoke(helper.instance, enable)
                    return@runOnService Unit
                }
            }
            // On P any brand with manufacturer() Ktc takes this TranslatorHelper path; no brand
            // check is made.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                val helper = TranslatorHelper.get(contextRef)
                helper.clazz.getMethod("setWOLEnable", Boolean::class.java)
                    .invoke(helper.instance, enable)
                Unit
            } else {
                null
            }
        }
    }

    fun readWakeOnLan(): Result<Boolean> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    // Wake-on-LAN is read without negation, matching the un-inverted setter.
                    return@runOnService helper.clazz.getMethod("isWakeOnLanOpen").invoke(helper.instance) as Boolean
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann) {
                    val helper = TranslatorHelper.get(contextRef)
                    // On P the flag comes from TranslatorHelper's isWOLEnable; the cast fails on a
                    // null or non-Boolean return.
                    return@runOnService helper.clazz.getMethod("isWOLEnable").invoke(helper.instance) as Boolean
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                TouchViewApi.getInstance().isWakeOnLanEnabled()
            } else {
                null
            }
        }
    }

    /**
     * Maps the OPS PC to OpsState: NoPc when nothing is inserted, otherwise On or Off from its
     * power state.
     */
    fun readOpsState(): Result<OpsState> {
        return runOnService {
            var state: OpsState? = null
            // The outer test excludes only the O/O_MR1, TouchView-brand, Ktc combination, which
            // uses OpsHelper in the else branch; every other combination tries the inner paths in
            // order.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1
                || Brand.Kindermann != Brand.TouchView || manufacturer() != Manufacturer.Ktc
            ) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                        // LegacySettingsHelper is asked whether a PC is inserted first, and for
                        // its power state only when it is.
                        return@runOnService if (LegacySettingsHelper.get(contextRef).isPcInserted()) {
                            if (LegacySettingsHelper.get(contextRef).isPcPoweredOn()) OpsState.On else OpsState.Off
                        } else {
                            OpsState.NoPc
                        }
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                    val brand = Brand.Kindermann
                    if (brand != Brand.Kindermann && brand != Brand.TouchView) {
                        // An active Pc input source gives On and an inactive one Off; this path
                        // does not report NoPc.
                        return@runOnService if (TranslatorHelper.get(contextRef).isInputSourceActive(InputSource.Pc)) {
                            OpsState.On
                        } else {
                            OpsState.Off
                        }
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann) {
                        val helper = TouchHelper.get(contextRef)
                        // getInputSourcePlugs is read from TouchHelper's source object, and only
                        // the value 1 counts as inserted. Then getOpsOnOffState equal to 1 means
                        // On and any other value Off, while plugs of 0 or 2 give NoPc.
                        val plugs = helper.sourceClazz.getMethod("getInputSourcePlugs")
                            .invoke(helper.sourceInstance)
                        if ((plugs as Int) == 1) {
                            val powerHelper = TouchHelper.get(contextRef)
                            val power = powerHelper.sourceClazz.getMethod("getOpsOnOffState")
                                .invoke(powerHelper.sourceInstance)
                            return@runOnService if ((power as Int) == 1) OpsState.On else OpsState.Off
                        }
                        return@runOnService OpsState.NoPc
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                    // TouchViewApi follows the same inserted-then-opened pattern as the legacy
                    // path.
                    state = if (TouchViewApi.getInstance().isOpsInserted()) {
                        if (TouchViewApi.getInstance().isOpsOpened()) OpsState.On else OpsState.Off
                    } else {
                        OpsState.NoPc
                    }
                } else if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                    // The vendor service is the last choice and is used only while bound.
                    state = runOnVendorService { it.opsState() }
                }
            } else {
                // OpsHelper is asked isOpsInserted, then isOpsOpened only when inserted, with the
                // same mapping to OpsState.
                val helper = OpsHelper.get(contextRef)
                val inserted = helper.clazz.getMethod("isOpsInserted").invoke(helper.instance)
                state = if (inserted as Boolean) {
                    val openHelper = OpsHelper.get(contextRef)
                    val opened = openHelper.clazz.getMethod("isOpsOpened").invoke(openHelper.instance)
                    if (opened as Boolean) OpsState.On else OpsState.Off
                } else {
                    OpsState.NoPc
                }
            }
            state
        }
    }

    fun openOps(): Result<Unit> {
        return runOnService {
            // Stays null unless some branch performs the open, so an unmatched device yields null
            // from the block.
            var result: Unit? = null
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1
                || Brand.Kindermann != Brand.TouchView || manufacturer() != Manufacturer.Ktc
            ) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                        // On the O/O_MR1 path LegacySettingsHelper opens the PC directly.
                        LegacySettingsHelper.get(contextRef).openPc()
                        return@runOnService Unit
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann) {
                        val helper = TouchHelper.get(contextRef)
                        // setOPSState(true) opens; closeOps sends false through the same method on
                        // this path.
                        helper.sourceClazz.getMethod("setOPSState", Boolean::class.java)
                            .invoke(helper.sourceInstance, true)
                        return@runOnService Unit
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                    // TouchViewApi opens on the remaining P combination, checked before the vendor
                    // service.
                    TouchViewApi.getInstance().openOps()
                    result = Unit
                } else if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                    // The vendor service opens only when the TouchView P combination does not hold
                    // and the service is bound.
                    runOnVendorService { it.openOps() }
                    result = Unit
                }
            } else {
                val helper = OpsHelper.get(contextRef)
                // openOPS is looked up with no parameters on OpsHelper's class.
                helper.clazz.getMethod("openOPS").invoke(helper.instance)
                result = Unit
            }
            result
        }
    }

    fun closeOps(): Result<Unit> {
        return runOnService {
            var result: Unit? = null
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1
                || Brand.Kindermann != Brand.TouchView || manufacturer() != Manufacturer.Ktc
            ) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                        // Counterpart of openPc on the O/O_MR1 path.
                        LegacySettingsHelper.get(contextRef).closePc()
                        return@runOnService Unit
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann) {
                        val helper = TouchHelper.get(contextRef)
                        helper.sourceClazz.getMethod("setOPSState", Boolean::class.java)
                            .invoke(helper.sourceInstance, false)
                        return@runOnService Unit
                    }
                }
                // Apart from the earlier paths, only the vendor service closes here, and only when
                // the TouchView P combination does not hold, manufacturer() is Cvte and the
                // service is bound.
                if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.P || manufacturer() != Manufacturer.Ktc
                            || Brand.Kindermann != Brand.TouchView)
                    && manufacturer() == Manufacturer.Cvte && isVendorServiceBound()
                ) {
                    runOnVendorService { it.closeOps() }
                    result = Unit
                }
            } else {
                val helper = OpsHelper.get(contextRef)
                // closeOPS on OpsHelper mirrors openOPS for the excluded O/O_MR1 combination.
                helper.clazz.getMethod("closeOPS").invoke(helper.instance)
                result = Unit
            }
            result
        }
    }

    /**
     * Failure kinds differ by cause. Unavailable is returned for settings listed as absent on the
     * platform, and NotSupported for an unmatched platform or a failing legacy lookup. Reflection
     * errors on the P path are not caught here and leave the method.
     */
    fun readSettingEnabled(setting: PanelSetting): Result<Boolean> {
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
            && manufacturer() == Manufacturer.Ktc
        ) {
            val brand = Brand.Kindermann
            if (brand == Brand.Kindermann) {
                // Each setting is keyed through LegacySettingMapper. Video and Source use the
                // source-setting store and all others the general one, and any exception there
                // becomes NotSupported.
                return when (setting) {
                    PanelSetting.WallpaperSlideshow, PanelSetting.Bluetooth, PanelSetting.AudioInput,
                    PanelSetting.AudioOutput, PanelSetting.UsbCamera, PanelSetting.Security, PanelSetting.Other,
                    PanelSetting.AutoSourceSwitch, PanelSetting.SourceRenaming, PanelSetting.BootSource,
                    PanelSetting.SourceLock, PanelSetting.NoSignalAutoShutdown -> Result.Failure(ResultStatus.Unavailable)
                    PanelSetting.Video, PanelSetting.Source -> {
                        val key = LegacySettingMapper.keyOf(setting)
                        try {
                            Result.Success(LegacySettingsHelper.get(contextRef).isSourceSettingEnabled(key))
                        } catch (e: Exception) {
                            Result.Failure(ResultStatus.NotSupported)
                        }
                    }
                    else -> {
                        val key = LegacySettingMapper.keyOf(setting)
                        try {
                            Result.Success(LegacySettingsHelper.get(contextRef).isSettingEnabled(key))
                        } catch (e: Exception) {
                            Result.Failure(ResultStatus.NotSupported)
                        }
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            val brand = Brand.Kindermann
            if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                // Video is Unavailable on P although it is readable on the O/O_MR1 path.
                return when (setting) {
                    PanelSetting.Video, PanelSetting.AutoCheckUpdate, PanelSetting.TouchLock,
                    PanelSetting.ChangeScreenPassword, PanelSetting.BootLockScreen, PanelSetting.Network,
                    PanelSetting.Control -> Result.Failure(ResultStatus.Unavailable)
                    else -> when (setting.ordinal) {
                        24 -> {
                            val helper = TouchHelper.get(contextRef)
                            val result = helper.settingsClazz.getMethod("getUpdateUIEnable")
                                .invoke(helper.settingsInstance)
                            Result.Success(result as Boolean)
                        }
                        in 0..6 -> {
                            val key = TouchSettingMapper.keyOf(setting)
                            val helper = TouchHelper.get(contextRef)
                            val result = helper.settingsClazz.getMethod("getSettingsUnitEnable", String::class.java)
                                .invoke(helper.settingsInstance, key)
                            Result.Success(result as Boolean)
                        }
                        else -> {
                            val key = TouchSettingMapper.keyOf(setting)
                            val helper = TouchHelper.get(contextRef)
                            val result = helper.settingsClazz.getMethod("getSettingsUnitBlur", String::class.java)
                                .invoke(helper.settingsInstance, key)
                            // The blur flag is read inverted: a blur value of true reports the
                            // setting as disabled.
                            Result.Success(!(result as Boolean))
                        }
                    }
                }
            }
        }
        return Result.Failure(ResultStatus.NotSupported)
    }

    /**
     * Mirrors readSettingEnabled's routing. Here the outer try turns an exception on the P path
     * into Error, while legacy helper failures on O/O_MR1 become NotSupported.
     */
    fun setSettingEnabled(setting: PanelSetting, enable: Boolean): Result<Unit> {
        return try {
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && manufacturer() == Manufacturer.Ktc
            ) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann) {
                    return when (setting) {
                        PanelSetting.WallpaperSlideshow, PanelSetting.Bluetooth, PanelSetting.AudioInput,
                        PanelSetting.AudioOutput, PanelSetting.UsbCamera, PanelSetting.Security, PanelSetting.Other,
                        PanelSetting.AutoSourceSwitch, PanelSetting.SourceRenaming, PanelSetting.BootSource,
                        PanelSetting.SourceLock, PanelSetting.NoSignalAutoShutdown -> Result.Failure(ResultStatus.Unavailable)
                        PanelSetting.Video, PanelSetting.Source -> {
                            val key = LegacySettingMapper.keyOf(setting)
                            try {
                                LegacySettingsHelper.get(contextRef).setSourceSettingEnabled(key, enable)
                                Result.Success(Unit)
                            } catch (e: Exception) {
                                Result.Failure(ResultStatus.NotSupported)
                            }
                        }
                        else -> {
                            val key = LegacySettingMapper.keyOf(setting)
                            try {
                                LegacySettingsHelper.get(contextRef).setSettingEnabled(key, enable)
                                Result.Success(Unit)
                            } catch (e: Exception) {
                                Result.Failure(ResultStatus.NotSupported)
                            }
                        }
                    }
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    return when (setting) {
                        PanelSetting.Video, PanelSetting.AutoCheckUpdate, PanelSetting.TouchLock,
                        PanelSetting.ChangeScreenPassword, PanelSetting.BootLockScreen, PanelSetting.Network,
                        PanelSetting.Control -> Result.Failure(ResultStatus.Unavailable)
                        else -> {
                            // Same ordinal routing as the reader: 24, then 0 to 6, then everything
                            // else.
                            when (setting.ordinal) {
                                24 -> {
                                    val helper = TouchHelper.get(contextRef)
                                    helper.settingsClazz.getMethod("setUpdateUIEnable", Boolean::class.java)
                                        .invoke(helper.settingsInstance, enable)
                                }
                                in 0..6 -> {
                                    val key = TouchSettingMapper.keyOf(setting)
                                    val helper = TouchHelper.get(contextRef)
                                    helper.settingsClazz.getMethod("setSettingsUnitEnable", String::class.java, Boolean::class.java)
                                        .invoke(helper.settingsInstance, key, enable)
                                }
                                else -> {
                                    val key = TouchSettingMapper.keyOf(setting)
                                    val helper = TouchHelper.get(contextRef)
                                    // !enable because the blur flag is inverted, so enable = true
                                    // sends a blur value of false.
                                    helper.settingsClazz.getMethod("setSettingsUnitBlur", String::class.java, Boolean::class.java)
                                        .invoke(helper.settingsInstance, key, !enable)
                                }
                            }
                            // Success is reported after any of the three calls; their return
                            // values are not inspected.
                            Result.Success(Unit)
                        }
                    }
                }
            }
            Result.Failure(ResultStatus.NotSupported)
        } catch (e: Exception) {
            Result.Failure(ResultStatus.Error)
        }
    }

    /**
     * Snaps the requested minutes to an allowed option before choosing a backend. Null counts as
     * 0, and no options at all forces 0.
     */
    fun setNoSignalShutdown(minutes: Int?): Result<Unit> {
        val options = ShutdownTimes.allowed()
        var value = minutes ?: 0
        if (options.isEmpty()) {
            value = 0
        } else if (!options.contains(value)) {
            // Use the closest allowed value
            val map = HashMap<Int, Int>()
            for (i in 0 until options.size) {
                map[Math.abs(options[i] - value)] = options[i]
            }
            // options is non-empty in this branch, so the map has at least one entry and minOf
            // does not throw.
            val minKey = map.minOf { it.key }
            value = map[minKey]!!
        }
        return try {
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && manufacturer() == Manufacturer.Ktc
            ) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann || brand == Brand.TouchView) {
                    // On O/O_MR1 the snapped minutes become a mode value through
                    // LegacySettingMapper.
                    val mode = LegacySettingMapper.shutdownModeOf(value)
                    RemoteHelper.get(contextRef).setNoSignalShutdownMode(mode)
                    return Result.Success(Unit)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    val helper = TouchHelper.get(contextRef)
                    // The helper takes seconds, so 10 minutes becomes 600. The Boolean result is
                    // cast and then discarded, so a non-Boolean return throws and becomes Error.
                    helper.sourceClazz.getMethod("setShutdownTimeForNosignal", Int::class.java)
                        .invoke(helper.sourceInstance, value * 60) as Boolean
                    return Result.Success(Unit)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Brand.Kindermann == Brand.TouchView && manufacturer() == Manufacturer.Ktc) {
                // This path looks at the raw argument: 0 or null becomes -1 and is sent as -60
                // seconds, while other inputs send the snapped value times 60.
                val time = if (minutes == 0 || minutes == null) -1 else value
                TouchViewApi.getInstance().setNoSignalShutdownTime(time * 60)
                Result.Success(Unit)
            } else {
                Result.Failure(ResultStatus.NotSupported)
            }
        } catch (e: Exception) {
            Result.Failure(ResultStatus.Error)
        }
    }

    /**
     * Returns minutes, with Success(null) when the shutdown is off.
     */
    fun readNoSignalShutdown(): Result<Int> {
        return try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    val helper = RemoteHelper.get(contextRef)
                    val mode = helper.powerClazz.getMethod("getNoSignalShutdownTimeByMode")
                        .invoke(helper.powerInstance) as Int
                    // A mode of -1 from the legacy getter is an Error, 0 is off and reported as
                    // Success(null), and other modes map to minutes through LegacySettingMapper.
                    if (mode != -1) {
                        if (mode != 0) {
                            return Result.Success(LegacySettingMapper.minutesOf(mode))
                        }
                        return Result.Success(null)
                    }
                    return Result.Failure(ResultStatus.Error)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    val helper = TouchHelper.get(contextRef)
                    val seconds = helper.sourceClazz.getMethod("getShutdownTimeForNosignal")
                        .invoke(helper.sourceInstance) as Int
                    // Integer division truncates: 90 seconds reads as 1 minute, and 30 seconds as
                    // Success(0) rather than null.
                    return if (seconds == 0) {
                        Result.Success(null)
                    } else {
                        Result.Success(seconds / 60)
                    }
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                // TouchViewApi also reports seconds, with 0 meaning off, converted the same way.
                val seconds = TouchViewApi.getInstance().getNoSignalShutdownTime()
                if (seconds == 0) {
                    Result.Success(null)
                } else {
                    Result.Success(seconds / 60)
                }
            } else {
                Result.Failure(ResultStatus.NotSupported)
            }
        } catch (e: Exception) {
            Result.Failure(ResultStatus.Error)
        }
    }

    fun setNoOperationStandbyTime(time: Int): Result<Unit> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann) {
                    val helper = TranslatorHelper.get(contextRef)
                    // time is passed through unconverted, so its unit is whatever the backend
                    // expects; the TouchViewApi path below also gets it unchanged.
                    helper.clazz.getMethod("setNoOperationStandbyTime", Int::class.java)
                        .invoke(helper.instance, time)
                    return@runOnService Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                TouchViewApi.getInstance().setNoOperationStandbyTime(time)
                Unit
            } else {
                null
            }
        }
    }

    fun setTouchViewOption(enable: Boolean): Result<Unit> {
        return runOnService {
            val brand = Brand.Kindermann
            // The call runs only when the second group holds (P, manufacturer() Ktc, matching
            // brand constants) and the first group's own brand test fails; otherwise the block
            // yields null.
            if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.P || manufacturer() != Manufacturer.Ktc || brand != Brand.Kindermann)
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView)
            ) {
                TouchViewApi.getInstance().setOptionEnabled(enable)
                return@runOnService Unit
            }
            null
        }
    }

    fun readNoSignalShutdownOptions(): Result<List<Int>> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if ((brand == Brand.Kindermann || brand == Brand.TouchView) && manufacturer() == Manufacturer.Ktc) {
                    // On O/O_MR1 the options come from LegacyShutdownTimes unchanged.
                    return@runOnService LegacyShutdownTimes.options()
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                // One minute value per ShutdownTime constant, in the enum's declaration order.
                ShutdownTime.values().map { ShutdownTime.toMinutes(it) }
            } else {
                null
            }
        }
    }

    fun disableDynamicWallpaper(): Result<Unit> {
        // dynamic is fixed to false, so both paths can only turn the dynamic wallpaper off.
        val dynamic = false
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    LegacySettingsHelper.get(contextRef).setWallpaperDynamic(dynamic)
                    return@runOnService Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    val helper = TouchHelper.get(contextRef)
                    helper.settingsClazz.getMethod("setWallpaperDynamic", Boolean::class.java)
                        .invoke(helper.settingsInstance, dynamic)
                    return@runOnService Unit
                }
            }
            null
        }
    }

    fun setLanguage(langCode: String): Result<Unit> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    val helper = TouchHelper.get(contextRef)
                    // The Boolean result is cast and discarded; a non-Boolean return throws inside
                    // the block.
                    helper.settingsClazz.getMethod("setLanguage", String::class.java)
                        .invoke(helper.settingsInstance, langCode) as Boolean
                    return@runOnService Unit
                }
            }
            null
        }
    }

    fun availableLanguages(): Result<List<String>> {
        return runOnService {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann && manufacturer() == Manufacturer.Ktc) {
                    val helper = TouchHelper.get(contextRef)
                    // The cast to List<String> is unchecked: element types are not verified here,
                    // so a wrong element type surfaces only when a caller reads an element.
                    return@runOnService helper.settingsClazz.getMethod("getAvailableLanguage")
                        .invoke(helper.settingsInstance) as List<String>
                }
            }
            null
        }
    }

    fun startOtaUpdate(option: Boolean): Result<Unit> {
        return runOnService {
            var result: Unit? = null
            // option reaches only the vendor service; the O/O_MR1 and P paths do not use it.
            if (manufacturer() == Manufacturer.Cvte && isVendorServiceBound()) {
                runOnVendorService { it.startOtaUpdate(option) }
                result = Unit
            } else {
                if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && manufacturer() == Manufacturer.Ktc
                ) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann) {
                        LegacySettingsHelper.get(contextRef).startOtaUpdate()
                        return@runOnService Unit
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                    val brand = Brand.Kindermann
                    if (brand == Brand.Kindermann) {
                        // The three calls run in this order: availability check, start, then set
                        // the automatic mode. Each fetches TouchHelper again, and the availability
                        // check's result is not inspected.
                        val checkHelper = TouchHelper.get(contextRef)
                        checkHelper.settingsClazz.getMethod("checkOtaAvailable").invoke(checkHelper.settingsInstance)
                        val startHelper = TouchHelper.get(contextRef)
                        startHelper.settingsClazz.getMethod("setOtaStart").invoke(startHelper.settingsInstance)
                        val modeHelper = TouchHelper.get(contextRef)
                        val mode = OtaMode.Automatic
                        val otaMode = TouchSettingMapper.otaModeOf(mode)
                        // Int::class.javaObjectType is java.lang.Integer, so the lookup matches a
                        // setOtaMode declared with a boxed Integer parameter, not a primitive int.
                        modeHelper.settingsClazz.getMethod("setOtaMode", Int::class.javaObjectType)
                            .invoke(modeHelper.settingsInstance, otaMode)
                        result = Unit
                    }
                }
            }
            result
        }
    }

    fun readWebPagesTag(): Result<String> {
        return runOnService {
            // The tag is a fixed string chosen only by comparing two brand constants; no device
            // call is made.
            if (Brand.Kindermann == Brand.Xnoova) "IXLABEX_WEBPAGES" else "MDM_WEBPAGES"
        }
    }

    fun readDocTag(): Result<String> {
        return runOnService {
            if (Brand.Kindermann == Brand.Xnoova) "IXLABEX_DOC" else "MDM_DOC"
        }
    }

    fun maximumTimeToLock(): Result<Long> {
        return runOnService {
            // From Q on, the limit is read only when the device declares the secure lock screen
            // feature, and otherwise the block yields null. getMaximumTimeToLock for this admin
            // component returns milliseconds, with 0 meaning no limit is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (contextRef.packageManager
                        .hasSystemFeature("android.software.secure_lock_screen")
                ) {
                    (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).getMaximumTimeToLock(
                        ComponentName(context, IxlabexAgentDeviceAdminReceiver::class.java)
                    )
                } else {
                    null
                }
            } else {
                (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).getMaximumTimeToLock(
                    ComponentName(context, IxlabexAgentDeviceAdminReceiver::class.java)
                )
            }
        }
    }

    fun readIntProperties(): Result<Map<String, Int>> {
        return runOnService {
            val brand = Brand.Kindermann
            // Same guard as setTouchViewOption: only the P, Ktc, matching-brand combination
            // reaches TouchViewApi.
            if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.P || manufacturer() != Manufacturer.Ktc || brand != Brand.Kindermann)
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView)
            ) {
                return@runOnService TouchViewApi.getInstance().getIntProperties()
            }
            null
        }
    }

    fun readRtcTime(): Result<String> {
        return runOnService {
            var time: String? = null
            // On P with manufacturer() Ktc and the local brand matching, time is still null here,
            // so this path yields null.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc) {
                val brand = Brand.Kindermann
                if (brand == Brand.Kindermann) {
                    return@runOnService time
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                // A failed RTC read from the clock manager becomes null, which the next check
                // turns into a null block value.
                val values = when (val result = DeviceManagers.clock().readRtc()) {
                    is Result.Failure -> null
                    is Result.Success -> result.data
                }
                if (values == null) {
                    return@runOnService null
                }
                // All six keys must be present, or the block yields null rather than a partial
                // time.
                if (!values.keys.containsAll(listOf("hourRTC", "minuteRTC", "secRTC", "dayRTC", "monthRTC", "yearRTC"))) {
                    return@runOnService null
                }
                // Builds "hour:minute:second day-month-year" from the six values in that order,
                // each converted to text and passed through TimeText.twoDigits.
                time = "${TimeText.twoDigits(values["hourRTC"].toString())}:" +
                        "${TimeText.twoDigits(values["minuteRTC"].toString())}:" +
                        "${TimeText.twoDigits(values["secRTC"].toString())} " +
                        "${TimeText.twoDigits(values["dayRTC"].toString())}-" +
                        "${TimeText.twoDigits(values["monthRTC"].toString())}-" +
                        TimeText.twoDigits(values["yearRTC"].toString())
            }
            time
        }
    }

    fun readPanelValue(): Result<Int> {
        return runOnService {
            val brand = Brand.Kindermann
            // Same TouchViewApi-only guard as setTouchViewOption; any other device yields null.
            if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.P || manufacturer() != Manufacturer.Ktc || brand != Brand.Kindermann)
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView)
            ) {
                return@runOnService TouchViewApi.getInstance().getPanelValue()
            }
            null
        }
    }

    fun readPanelInfo(): Result<Map<String, String>> {
        return runOnService {
            val brand = Brand.Kindermann
            // Same guard; the map comes straight from TouchViewApi.getPanelInfo.
            if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.P || manufacturer() != Manufacturer.Ktc || brand != Brand.Kindermann)
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView)
            ) {
                return@runOnService TouchViewApi.getInstance().getPanelInfo()
            }
            null
        }
    }

    fun readPanelDetails(): Result<Map<String, String>> {
        return runOnService {
            val brand = Brand.Kindermann
            // Same guard; the map comes straight from TouchViewApi.getPanelDetails.
            if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.P || manufacturer() != Manufacturer.Ktc || brand != Brand.Kindermann)
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView)
            ) {
                return@runOnService TouchViewApi.getInstance().getPanelDetails()
            }
            null
        }
    }

    fun readPanelFlag(): Result<Boolean> {
        return runOnService {
            val brand = Brand.Kindermann
            // Same guard; the flag comes straight from TouchViewApi.getPanelFlag.
            if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.P || manufacturer() != Manufacturer.Ktc || brand != Brand.Kindermann)
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && manufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView)
            ) {
                return@runOnService TouchViewApi.getInstance().getPanelFlag()
            }
            null
        }
    }
}
