/*
 * Applies a password and lock screen policy through DevicePolicyManager. loadFromIntent fills the
 * fields from intent extras, and read then pushes them to the work profile, the device or both,
 * depending on whether the agent is device owner, profile owner or device-level managed, and on
 * the API level. Keyguard feature masks are built in applyKeyguardFeatures, which uses the Context
 * that read stores first. After each set of password rules a broadcast carrying uuid goes to the
 * admin component. An exception that escapes read's inner catches becomes a payloadFail broadcast
 * followed by finishPayloadAction.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

public final class PasswordPolicySetting implements KioskSetting {

    /**
     * Per-character-class minimums; they are applied only when a quality equals
     * PASSWORD_QUALITY_COMPLEX.
     */
    private Integer minLowerCase;
    private Integer minUpperCase;
    private Integer minSymbols;
    private Integer minNumeric;
    private Integer minNonLetters;
    private Integer minLetters;
    /**
     * In hours; read converts it to seconds and later to milliseconds.
     */
    private Integer strongAuthTimeoutHrs;
    private Integer pinHistory;
    /**
     * In seconds, or -1 for no limit; as a primitive it is 0 if loadFromIntent never ran.
     */
    private int lockscreenTimeout;
    /**
     * Both quality fields hold DevicePolicyManager PASSWORD_QUALITY_* values and are compared with
     * those constants; below API 24 read may raise devicePasswordQuality to the profile value.
     */
    private Integer profilePasswordQuality;
    private Integer devicePasswordQuality;
    /**
     * In days; converted to milliseconds for setPasswordExpirationTimeout.
     */
    private Integer maxPinAgeInDays;
    private Integer maxFailedAttempts;
    private Integer minLength;

    private boolean allowUnifiedPassword;
    private boolean allowBiometrics;
    private boolean allowTrustAgents;
    private boolean allowSecureCamera;
    private boolean allowAllNotifications;
    private boolean allowUnredactedNotifications;
    /**
     * With device owner rights this overrides every other keyguard flag by setting all bits of the
     * parent mask.
     */
    private boolean disableAll;
    /**
     * Sent as the UUID extra of each requirements broadcast and as payloadUuid on failure; -1 when
     * the intent has none.
     */
    private Integer uuid;

    /**
     * Set at the start of read and used by applyKeyguardFeatures, which takes no Context
     * parameter.
     */
    private Context storedContext;

    /**
     * The Integer fields must have been set by loadFromIntent first: unboxing a null one, at the
     * latest in the expiration computation, throws and lands in the failure catch at the end.
     */
    @Override
    public final void read(Context context) {
        storedContext = context;
        try {
            // Each policy value is handed to PayloadPreferences under a key that does not always
            // match the field name, e.g. pwdHistoryLength for pinHistory.
            PayloadPreferences.read(context, "getPayloadPref", "profilePwdQuality", profilePasswordQuality);
            PayloadPreferences.read(context, "getPayloadPref", "pwdQuality", devicePasswordQuality);
            PayloadPreferences.read(context, "getPayloadPref", "pwdLength", minLength);
            PayloadPreferences.saveBoolean(context, "getPayloadPref", "allowUnifiedPassword", allowUnifiedPassword);
            PayloadPreferences.saveBoolean(context, "getPayloadPref", "allowBiometrics", allowBiometrics);
            PayloadPreferences.saveBoolean(context, "getPayloadPref", "allowTrustAgents", allowTrustAgents);
            PayloadPreferences.saveBoolean(context, "getPayloadPref", "allowSecureCamera", allowSecureCamera);
            PayloadPreferences.saveBoolean(context, "getPayloadPref", "allowAllNotifications", allowAllNotifications);
            PayloadPreferences.saveBoolean(context, "getPayloadPref", "allowUnredactedNotifications", allowUnredactedNotifications);
            PayloadPreferences.saveBoolean(context, "getPayloadPref", "disableAll", disableAll);
            PayloadPreferences.read(context, "getPayloadPref", "minNumeric", minNumeric);
            PayloadPreferences.read(context, "getPayloadPref", "minNonLetters", minNonLetters);
            PayloadPreferences.read(context, "getPayloadPref", "minLetters", minLetters);
            PayloadPreferences.read(context, "getPayloadPref", "minLowerCase", minLowerCase);
            PayloadPreferences.read(context, "getPayloadPref", "minUpperCase", minUpperCase);
            PayloadPreferences.read(context, "getPayloadPref", "minSymbols", minSymbols);
            PayloadPreferences.read(context, "getPayloadPref", "pwdHistoryLength", pinHistory);
            PayloadPreferences.read(context, "getPayloadPref", "strongAuthTimeoutHrs", strongAuthTimeoutHrs);

            DevicePolicyManager manager;
            ComponentName comp = IxlabexAgentDeviceAdminReceiver.getComponentName(context);

            // The day count times 24 times 3600 is computed in int and only the final 1000L widens
            // to long; 30 days gives 2,592,000 s, then 2,592,000,000 ms.
            long PASSWORD_EXPIRATION_MS = maxPinAgeInDays * 24 * 3600 * 1000L;
            // Still in seconds; it is multiplied by 1000L before setRequiredStrongAuthTimeout,
            // e.g. 4 h becomes 14400 s, then 14,400,000 ms.
            long strongAuthTimeoutSec = (strongAuthTimeoutHrs * 3600);

            // Local copy of the field, used only by the early trust-agent step below.
            boolean allowTrustAgents = this.allowTrustAgents;
            // Device owner from Lollipop, or profile owner from Marshmallow: set a baseline mask
            // in which at most the trust-agent flag is disabled.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && DeviceAdminUtils.isDeviceOwner(context)) ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())) {
                manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName mAdminComponentName = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
                try {
                    if (allowTrustAgents) {
                        // setKeyguardDisabledFeatures replaces the whole mask, so 0 re-enables
                        // every keyguard feature until applyKeyguardFeatures below writes the
                        // final mask.
                        manager.setKeyguardDisabledFeatures(mAdminComponentName, 0);
                    } else
                        manager.setKeyguardDisabledFeatures(mAdminComponentName, DevicePolicyManager.KEYGUARD_DISABLE_TRUST_AGENTS);

                } catch (NullPointerException | SecurityException e) {
                    //ignored
                }
            }

            // Reset so that the device-level block runs only when one of the branches below
            // assigns a manager.
            manager = null;
            if(DeviceAdminUtils.isDeviceOwner(context)){
                // Device owner: the plain manager serves as the parent and there is no profile
                // manager.
                applyKeyguardFeatures((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE), null,  comp);
            } else if (((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).
                    isProfileOwnerApp(context.getPackageName()) && !AgentApp.isDeviceLevelManaged()) {
                DevicePolicyManager managerProfile = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                // getParentProfileInstance needs API 24; below it the parent is null and
                // applyKeyguardFeatures writes through the profile manager instead.
                DevicePolicyManager managerParent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? managerProfile.getParentProfileInstance(comp) : null;
                applyKeyguardFeatures(managerParent, managerProfile, comp);
            }

            // From API 24 a profile owner sets rules on its own profile and then on the parent
            // instance, while a device owner or device-level managed agent sets them only on the
            // device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())
                        && !AgentApp.isDeviceLevelManaged()) {
                    // profile level
                    DevicePolicyManager managerProfile = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

                    //Set managed profile password compliance rules
                    manager = managerProfile.getParentProfileInstance(comp);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        boolean isUnified = managerProfile.isUsingUnifiedPassword(comp);
                        // The restriction changes only when the current state disagrees with the
                        // policy: allowUnifiedPassword false while the profile is unified adds
                        // DISALLOW_UNIFIED_PASSWORD, true while it is separate clears it, and
                        // matching states leave it alone.
                        if ( (!allowUnifiedPassword) == isUnified) {

                            if (allowUnifiedPassword) {
                                managerProfile.clearUserRestriction(comp, UserManager.DISALLOW_UNIFIED_PASSWORD);
                            } else {
                                managerProfile.addUserRestriction(comp, UserManager.DISALLOW_UNIFIED_PASSWORD);
                            }
                        }
                    }

                    // Profile rules go on the profile's own manager, while manager already points
                    // at the parent for the device rules further down.
                    managerProfile.setPasswordQuality(comp, profilePasswordQuality);
                    managerProfile.setPasswordExpirationTimeout(comp, PASSWORD_EXPIRATION_MS);
                    managerProfile.setMaximumFailedPasswordsForWipe(comp, maxFailedAttempts);
                    managerProfile.setPasswordHistoryLength(comp, pinHistory);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Converts the seconds value to the milliseconds the API takes.
                        managerProfile.setRequiredStrongAuthTimeout(comp, strongAuthTimeoutSec * 1000L);
                    }
                    // PASSWORD_QUALITY_* constants rise with strength, so this test covers numeric
                    // up to complex; any weaker quality gets a minimum length of 0.
                    if (profilePasswordQuality >= DevicePolicyManager.PASSWORD_QUALITY_NUMERIC) {
                        managerProfile.setPasswordMinimumLength(comp, minLength);
                        if (profilePasswordQuality == DevicePolicyManager.PASSWORD_QUALITY_COMPLEX) {
                            managerProfile.setPasswordMinimumNumeric(comp, minNumeric);
                            managerProfile.setPasswordMinimumNonLetter(comp, minNonLetters);
                            managerProfile.setPasswordMinimumLetters(comp, minLetters);
                            managerProfile.setPasswordMinimumLowerCase(comp, minLowerCase);
                            managerProfile.setPasswordMinimumUpperCase(comp, minUpperCase);
                            managerProfile.setPasswordMinimumSymbols(comp, minSymbols);
                        }
                    } else {
                        managerProfile.setPasswordMinimumLength(comp, 0);
                    }
                    // Tells the admin component that the profile rules changed; device rules get
                    // their own broadcast from notifyRequirementsChanged.
                    Intent reqIntentProfile = new Intent("eu.ixlabex.mdmagent.PASSWORD_PROFILE_REQUIREMENTS_CHANGED");
                    reqIntentProfile.setComponent(comp);
                    reqIntentProfile.putExtra("UUID", uuid);
                    context.sendBroadcast(reqIntentProfile);
                } else if(DeviceAdminUtils.isDeviceOwner(context) || AgentApp.isDeviceLevelManaged()){
                    manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                }

                // ORs the three biometric flags into the mask already set, or ORs 0 when
                // biometrics are allowed, leaving it unchanged. If neither branch above set
                // manager, the call throws and the exception is only printed, and the null check
                // below then skips the device rules.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        // no fingerprint, face or iris unlock unless biometrics are allowed
                        manager.setKeyguardDisabledFeatures(comp, manager.getKeyguardDisabledFeatures(comp) |
                                (allowBiometrics ? 0 : DevicePolicyManager.KEYGUARD_DISABLE_FINGERPRINT
                                        | DevicePolicyManager.KEYGUARD_DISABLE_FACE
                                        | DevicePolicyManager.KEYGUARD_DISABLE_IRIS)
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Device level
                if (manager != null) {

                    // For a profile owner, manager is the parent instance, so these rules govern
                    // the device lock; the steps mirror the profile block, without the strong-auth
                    // timeout.
                    manager.setPasswordQuality(comp, devicePasswordQuality);
                    manager.setPasswordExpirationTimeout(comp, PASSWORD_EXPIRATION_MS);
                    manager.setMaximumFailedPasswordsForWipe(comp, maxFailedAttempts);
                    manager.setPasswordHistoryLength(comp, pinHistory);
                    if (devicePasswordQuality >= DevicePolicyManager.PASSWORD_QUALITY_NUMERIC) {
                        manager.setPasswordMinimumLength(comp, minLength);
                        if (devicePasswordQuality == DevicePolicyManager.PASSWORD_QUALITY_COMPLEX) {
                            manager.setPasswordMinimumNumeric(comp, minNumeric);
                            manager.setPasswordMinimumNonLetter(comp, minNonLetters);
                            manager.setPasswordMinimumLetters(comp, minLetters);
                            manager.setPasswordMinimumLowerCase(comp, minLowerCase);
                            manager.setPasswordMinimumUpperCase(comp, minUpperCase);
                            manager.setPasswordMinimumSymbols(comp, minSymbols);
                        }
                    } else {
                        manager.setPasswordMinimumLength(comp, 0);
                    }

                    // Sent only after all device rules are set, so a throw above skips it.
                    notifyRequirementsChanged(context, comp);
                }
            } else { // API < 24
                // Below API 24 there is no parent instance, so a profile owner writes device rules
                // through its own manager. Device quality is first raised to at least the profile
                // quality: profile COMPLEX with device NUMERIC makes devicePasswordQuality
                // COMPLEX, and the field keeps that value.
                if (((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())) {
                    //if profilePasswordQuality > devicePasswordQuality, set devicePasswordQuality to profilePasswordQuality
                    if (profilePasswordQuality > devicePasswordQuality)
                        devicePasswordQuality = profilePasswordQuality;


                    // Device level
                    DevicePolicyManager managerDevice = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                    managerDevice.setPasswordQuality(comp, devicePasswordQuality);
                    managerDevice.setPasswordExpirationTimeout(comp, PASSWORD_EXPIRATION_MS);
                    managerDevice.setMaximumFailedPasswordsForWipe(comp, maxFailedAttempts);
                    managerDevice.setPasswordHistoryLength(comp, pinHistory);
                    if (devicePasswordQuality >= DevicePolicyManager.PASSWORD_QUALITY_NUMERIC) {
                        managerDevice.setPasswordMinimumLength(comp, minLength);
                        if (devicePasswordQuality == DevicePolicyManager.PASSWORD_QUALITY_COMPLEX) {
                            managerDevice.setPasswordMinimumNumeric(comp, minNumeric);
                            managerDevice.setPasswordMinimumNonLetter(comp, minNonLetters);
                            managerDevice.setPasswordMinimumLetters(comp, minLetters);
                            managerDevice.setPasswordMinimumLowerCase(comp, minLowerCase);
                            managerDevice.setPasswordMinimumUpperCase(comp, minUpperCase);
                            managerDevice.setPasswordMinimumSymbols(comp, minSymbols);
                        }
                    } else {
                        managerDevice.setPasswordMinimumLength(comp, 0);
                    }

                    this.notifyRequirementsChanged(context, comp);
                } else if(DeviceAdminUtils.isDeviceOwner(context)|| AgentApp.isDeviceLevelManaged()){
                    // The same rules as the profile-owner path above, but without raising the
                    // quality first.
                    DevicePolicyManager managerDevice = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

                    managerDevice.setPasswordQuality(comp, devicePasswordQuality);
                    managerDevice.setPasswordExpirationTimeout(comp, PASSWORD_EXPIRATION_MS);
                    managerDevice.setMaximumFailedPasswordsForWipe(comp, maxFailedAttempts);
                    managerDevice.setPasswordHistoryLength(comp, pinHistory);
                    if (devicePasswordQuality >= DevicePolicyManager.PASSWORD_QUALITY_NUMERIC) {
                        managerDevice.setPasswordMinimumLength(comp, minLength);
                        if (devicePasswordQuality == DevicePolicyManager.PASSWORD_QUALITY_COMPLEX) {
                            managerDevice.setPasswordMinimumNumeric(comp, minNumeric);
                            managerDevice.setPasswordMinimumNonLetter(comp, minNonLetters);
                            managerDevice.setPasswordMinimumLetters(comp, minLetters);
                            managerDevice.setPasswordMinimumLowerCase(comp, minLowerCase);
                            managerDevice.setPasswordMinimumUpperCase(comp, minUpperCase);
                            managerDevice.setPasswordMinimumSymbols(comp, minSymbols);
                        }
                    } else {
                        managerDevice.setPasswordMinimumLength(comp, 0);
                    }

                    this.notifyRequirementsChanged(context, comp);
                }
            }



            // The lock timeout comes last; from API 29 it is set only where the device reports
            // FEATURE_SECURE_LOCK_SCREEN.
            int finalLockscreenTimeout = this.lockscreenTimeout;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                setLockscreenTimeout(context, finalLockscreenTimeout);
            } else {
                PackageManager pm = context.getPackageManager();
                if (pm.hasSystemFeature(PackageManager.FEATURE_SECURE_LOCK_SCREEN)) {
                    setLockscreenTimeout(context, finalLockscreenTimeout);
                }
            }
        } catch (Exception e) {
            // On failure the error message goes to PayloadApplicationReceiver as payloadFail with
            // payloadType 1 and errorType 1; a finishPayloadAction carrying the uuid follows.
            Intent intent = new Intent(AgentApp.write(), PayloadApplicationReceiver.class);
            intent.setAction("payloadFail");
            intent.putExtra("payloadType", 1);
            intent.putExtra("errorType", 1);
            intent.putExtra("errorMessage", e.getMessage());
            context.sendBroadcast(intent);

            e.printStackTrace();

            Integer finalUuid = uuid;
            Intent finalReqIntent = new Intent(AgentApp.write(), PayloadApplicationReceiver.class);
            finalReqIntent.setAction("finishPayloadAction");
            finalReqIntent.putExtra("payloadUuid", finalUuid);
            finalReqIntent.putExtra("payloadType", 1);
            AgentApp.write().sendBroadcast(finalReqIntent);
        }
    }

    /**
     * Fills every policy field from extras: missing ints become 0, uuid becomes -1, the allow
     * flags become true and disableAll false. Several keys differ from the field names, e.g.
     * maxPINAgeInDays, minimumNumeric, pinHistory and strongAuthTimeout.
     */
    @Override
    public final void loadFromIntent(Intent intent) {
        devicePasswordQuality = intent.getIntExtra("devicePasswordQuality", 0);
        maxPinAgeInDays = intent.getIntExtra("maxPINAgeInDays", 0);
        maxFailedAttempts = intent.getIntExtra("maxFailedAttempts", 0);
        minLength = intent.getIntExtra("minLength", 0);
        profilePasswordQuality = intent.getIntExtra("profilePasswordQuality", 0);
        allowUnifiedPassword = intent.getBooleanExtra("allowUnifiedPassword", true);
        allowBiometrics = intent.getBooleanExtra("allowBiometrics", true);
        allowTrustAgents = intent.getBooleanExtra("allowTrustAgents", true);
        minNumeric = intent.getIntExtra("minimumNumeric", 0);
        minNonLetters = intent.getIntExtra("minimumNonLetters", 0);
        minLetters = intent.getIntExtra("minimumLetters", 0);
        minLowerCase = intent.getIntExtra("minimumLowerCase", 0);
        minUpperCase = intent.getIntExtra("minimumUpperCase", 0);
        minSymbols = intent.getIntExtra("minimumSymbols", 0);
        pinHistory = intent.getIntExtra("pinHistory", 0);
        strongAuthTimeoutHrs = intent.getIntExtra("strongAuthTimeout", 0);

        allowSecureCamera = intent.getBooleanExtra("allowSecureCamera", true);
        allowAllNotifications = intent.getBooleanExtra("allowAllNotifications", true);
        allowUnredactedNotifications = intent.getBooleanExtra("allowUnredactedNotifications", true);
        disableAll = intent.getBooleanExtra("disableAll", false);
        // In seconds; setLockscreenTimeout turns -1 into no limit.
        lockscreenTimeout = intent.getIntExtra("lockscreenTimeout", 0);

        uuid = intent.getIntExtra("UUID", -1);
    }

    /**
     * Device-level counterpart of the profile broadcast in read, addressed to the given component
     * and carrying uuid.
     */
    private void notifyRequirementsChanged(Context context, ComponentName cn) {
        Intent reqIntent = new Intent("eu.ixlabex.mdmagent.PASSWORD_DEVICE_REQUIREMENTS_CHANGED");
        reqIntent.setComponent(cn);
        reqIntent.putExtra("UUID", uuid);
        context.sendBroadcast(reqIntent);
    }

    /**
     * Converts seconds to the milliseconds setMaximumTimeToLock takes.
     */
    private static void setLockscreenTimeout(Context context, int lockscreenTimeout) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName cn = IxlabexAgentDeviceAdminReceiver.getComponentName(context);
        if (manager != null) {
            // -1 means no limit
            if (lockscreenTimeout == -1) {
                manager.setMaximumTimeToLock(cn, Long.MAX_VALUE);
            } else {
                // The multiplication is done in int, e.g. 300 s gives 300000 ms.
                manager.setMaximumTimeToLock(cn, lockscreenTimeout * 1000);
            }
        }
    }

    /**
     * Builds a parent mask and a profile mask from the allow flags and the owner role, then writes
     * them. The parent mask goes to managerParent, or to managerProfile for a profile owner below
     * API 24, and the profile mask goes to managerProfile from API 23. Callers pass null for a
     * manager that the branches here do not reach.
     */
    private void applyKeyguardFeatures(DevicePolicyManager managerParent, DevicePolicyManager managerProfile, ComponentName comp) {
        boolean isItDO = DeviceAdminUtils.isDeviceOwner(storedContext);
        boolean isItPO = ((DevicePolicyManager) storedContext.getSystemService(Context.DEVICE_POLICY_SERVICE)).
                isProfileOwnerApp(storedContext.getPackageName());

        int parentKeyguardFeatures = 0;
        int profileKeyguardFeatures = 0;
        // All bits set, so every keyguard feature flag is disabled and the flags below are not
        // needed.
        if (disableAll && isItDO) {
            parentKeyguardFeatures = Integer.MAX_VALUE;
        } else {
            // A device owner disables trust agents on the device only; a profile owner from API 23
            // disables them in both masks.
            if (!allowTrustAgents) {
                if (isItDO) {
                    parentKeyguardFeatures |= DevicePolicyManager.KEYGUARD_DISABLE_TRUST_AGENTS;
                } else if (isItPO) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        parentKeyguardFeatures |= DevicePolicyManager.KEYGUARD_DISABLE_TRUST_AGENTS;
                        profileKeyguardFeatures |= DevicePolicyManager.KEYGUARD_DISABLE_TRUST_AGENTS;
                    }
                }
            }

            // Biometrics count as present when the device has general biometric support from API
            // 29 or fingerprint support from API 23.
            boolean hasBiometrics = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && DeviceAdminUtils.hasBiometricSupport(storedContext))
                hasBiometrics = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DeviceAdminUtils.hasFingerprintSupport(storedContext))
                hasBiometrics = true;
            // The biometric flags are added only from API 28, only if the device has such
            // hardware, and only when biometrics are not allowed.
            if (hasBiometrics && !allowBiometrics && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //No fingerprint, iris, face
                if (isItDO || isItPO) {
                    parentKeyguardFeatures |= (DevicePolicyManager.KEYGUARD_DISABLE_FINGERPRINT |
                            DevicePolicyManager.KEYGUARD_DISABLE_IRIS |
                            DevicePolicyManager.KEYGUARD_DISABLE_FACE);
                    if (isItPO) {
                        profileKeyguardFeatures |= (DevicePolicyManager.KEYGUARD_DISABLE_FINGERPRINT |
                                DevicePolicyManager.KEYGUARD_DISABLE_IRIS |
                                DevicePolicyManager.KEYGUARD_DISABLE_FACE);
                    }
                }
            }

            // Secure camera is disabled only for a device owner.
            if (!allowSecureCamera && isItDO) {
                parentKeyguardFeatures |= DevicePolicyManager.KEYGUARD_DISABLE_SECURE_CAMERA;
            }

            // If all notifications are disallowed, only a device owner sets a flag, and a profile
            // owner sets nothing. The unredacted flag is considered only when all notifications
            // are allowed.
            if (!allowAllNotifications) {
                if (isItDO)
                    parentKeyguardFeatures |= DevicePolicyManager.KEYGUARD_DISABLE_SECURE_NOTIFICATIONS;
            } else if (!allowUnredactedNotifications && (isItDO || isItPO))
                parentKeyguardFeatures |= DevicePolicyManager.KEYGUARD_DISABLE_UNREDACTED_NOTIFICATIONS;
        }

        // The parent mask is written only by a device or profile owner.
        if (isItDO || isItPO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                managerParent.setKeyguardDisabledFeatures(comp, parentKeyguardFeatures);
            } else if (isItPO) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 the call at the profile mask step below goes to this same manager
                    // and replaces this mask with profileKeyguardFeatures.
                    managerProfile.setKeyguardDisabledFeatures(comp, parentKeyguardFeatures);
                }
            } else {
                // Device owner below API 24, where managerParent is the plain manager passed from
                // read.
                managerParent.setKeyguardDisabledFeatures(comp, parentKeyguardFeatures);
            }
        }

        if (isItPO && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Written after the parent mask, so on API 23 the profile mask is the one that
            // remains.
            managerProfile.setKeyguardDisabledFeatures(comp, profileKeyguardFeatures);
        }

        if (isItPO || isItDO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && managerParent != null)
                managerParent.getKeyguardDisabledFeatures(comp);
            if ((isItPO || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) && managerProfile != null) {
                managerProfile.getKeyguardDisabledFeatures(comp);
            }
        }
    }
}
