/*
 * Applies a JSON video input source policy from dataDef through ServiceLocator's source manager,
 * covering aliases, boot source, enabled sources, forced auto-select and per-source priorities.
 * applyConfig runs these sections in that order, calls applyDisabledSources and applyAutoSelect,
 * and then calls release() on normal completion or after reporting an
 * OverrideVideoSourcesException through reportStatus. Each section first gives every InputSource
 * entry a default (null alias, enabled, null priority) and then overlays the configured values. As
 * a result, sources the config leaves out are reset rather than left as they were. Most sections
 * swallow their own exceptions, so a malformed section is skipped while later sections still run.
 */
package app

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.KnobSetPayload as BasePayload
import app.Model as UserPassword
import app.SourceCodec as SourceType
import app.Status as FirewallStatus
import app.Vendor as UserName
import common.InputSource
import eu.ixlabex.mdmagentoem.payload.overridevideosources.OverrideVideoSourcesException
import eu.ixlabex.mdmagentoem.utilities.exception.UnknownLabelException
import org.json.JSONArray
import org.json.JSONObject
import java.util.Random
import o.Result
import o.ServiceLocator

class OverrideVideoSourcesPayload(context: Context, configData: String) : BasePayload(
    context, configData
) {
    /**
     * Drawn fresh for each instance, in the range 0 to Int.MAX_VALUE minus one.
     */
    override val sessionId: Int = Random().nextInt(java.lang.Integer.MAX_VALUE)
    override val priority: Int = 21

    fun applyConfig() {
        loadSourceAliases()
        try {
            val sourceAliases: JSONArray? = dataDef.optJSONArray("sourcesAlias")
            try {
                val sources: MutableMap<InputSource, String?> =
                    HashMap<InputSource, String?>()
                // Pre-filling with null means any source missing from sourcesAlias gets its alias
                // cleared when the map is written out.
                for (src: InputSource in InputSource.entries.toTypedArray()) {
                    sources.put(src, null)
                }
                // If sourcesAlias is absent, the !! throws and the catch below skips the whole
                // alias section. Because writing only starts after all entries parse, a failure in
                // any entry means no alias is set at all.
                for (i in 0..<sourceAliases!!.length()) {
                    val data: JSONObject? = sourceAliases.getJSONObject(i)
                    val label: String = data?.getString("id").toString()
                    var alias: String? = data?.getString("alias")
                    // An empty alias is treated the same as no alias, so it clears the source's
                    // alias.
                    if (TextUtils.isEmpty(alias)) {
                        alias = null
                    }
                    // A duplicate id overwrites the earlier entry, so the last one in the array
                    // wins.
                    sources.put(
                        SourceLabel.read(label),
                        alias
                    )
                }
                for ((key, value) in sources) {
                    val sourceAliasPolicy = SourceTypes(key, value)
                    ServiceLocator.sourceManager().setSourceAlias(
                        sourceAliasPolicy.source,
                        sourceAliasPolicy.alias
                    )
                }
            } catch (e: Exception) {
            }
            // optString yields an empty string when the key is absent, so a missing key clears the
            // boot source just as "INPUT_SOURCE_LAST" does in any letter case.
            val mainBootSource: String? = dataDef.optString("mainBootSource")
            if (TextUtils.isEmpty(mainBootSource) || mainBootSource.equals(
                    "INPUT_SOURCE_LAST",
                    ignoreCase = true
                )
            ) {
                ServiceLocator.sourceManager().clearBootSource()
            } else {
                // An unknown label is swallowed, leaving the current boot source untouched: it is
                // neither set nor cleared.
                try {
                    val mainBootSourcePolicy = BootSource(
                        SourceLabel.read(mainBootSource.toString())
                    )
                    ServiceLocator.sourceManager().setBootSource(
                        mainBootSourcePolicy.source
                    )
                } catch (e: UnknownLabelException) {
                }
            }
            applyDisabledSources(
                dataDef.optJSONArray("disabledSources")
            )

            // optBoolean returns false for a missing key, so leaving out forceAutoselectSource
            // turns forced auto-select off.
            val forceAutoselectSource: Boolean? =
                dataDef.optBoolean("forceAutoselectSource")
            val autoSelectSourcePriorities: JSONArray? =
                dataDef.optJSONArray("autoSelectSourcePriorities")

            applyAutoSelect(
                forceAutoselectSource,
                autoSelectSourcePriorities
            )
            release()
        } catch (e: OverrideVideoSourcesException) {
            reportStatus(e.errorCode, null)
            release()
        }
    }

    /**
     * All labels are parsed before any source is touched, so one bad label aborts the method with
     * nothing changed. Otherwise every source is re-enabled and then only the listed ones are
     * disabled; a null array leaves all sources enabled.
     */
    private fun applyDisabledSources(disabledSources: JSONArray?) {
        try {
            val list: MutableList<InputSource> = ArrayList<InputSource>()
            if (disabledSources != null) {
                for (i in 0..<disabledSources.length()) {
                    list.add(SourceLabel.read(disabledSources.getString(i)))
                }
            }
            for (src: InputSource in InputSource.entries.toTypedArray()) {
                val disableSourcePolicy = SourceConnection(src)
                ServiceLocator.sourceManager().setSourceEnabled(
                    disableSourcePolicy.source,
                    true
                )
            }
            for (enb: InputSource in list) {
                val enableSourcePolicy = SourcePolicies.Disable(enb)
                ServiceLocator.sourceManager().setSourceEnabled(
                    enableSourcePolicy.source,
                    false
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun applyAutoSelect(forceAutoSelect: Boolean?, forcedSources: JSONArray?) {
        try {
            val sources: MutableMap<InputSource, Int?> = HashMap<InputSource, Int?>()

            for (src: InputSource in InputSource.entries.toTypedArray()) {
                sources.put(src, null)
            }
            // Only an explicit false disables forced auto-select; null or true enables it.
            if (forceAutoSelect != null && !forceAutoSelect) {
                ServiceLocator.sourceManager().setForceAutoSelect(false)
            } else {
                ServiceLocator.sourceManager().setForceAutoSelect(true)
            }
            if (forcedSources != null) {
                // A missing priority or id aborts the method via the catch. The force flag has
                // already been applied by then, but no priorities are written.
                for (i in 0..<forcedSources.length()) {
                    val data: JSONObject = forcedSources.getJSONObject(i)
                    val priority: Int = data.getInt("priority")
                    val label: String = data.getString("id").toString()
                    sources.put(
                        SourceLabel.read(label),
                        priority
                    )
                }
            }
            for ((key, value) in sources) {
                val sourcePolicy = SourcePolicy(key)
                val sourceManager = ServiceLocator.sourceManager()
                val sourceType: InputSource = sourcePolicy.source

                // The current priority can only be read through the TV service on supported devices
                val priority =
                    if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) { //8.0.0/8.1.0
                        // On any other API level or platform, the current priority is unknown and
                        // treated as null below.
                        if ((UserPassword.Kindermann === UserPassword.Kindermann || UserPassword.Kindermann === UserPassword.TouchView) && sourceManager.platform() === UserName.Ktc) {
                            val service = ReflectedService.from(sourceManager.tvService)
                            val sourceId = SourceType.toId(sourceType)
                            // Reads the priority reflectively by calling getSourcePriority(int) on
                            // the TV service instance, with the id from SourceType.toId. A
                            // reflection error ends the loop for all remaining sources.
                            val sourceName = service.serviceClass.getMethod(
                                "getSourcePriority", Int::class.javaPrimitiveType
                            ).invoke(
                                service.serviceInstance,
                                sourceId
                            ) as Int

                            // Only 1 to 5 count as a set priority; for example, 0 or 7 becomes
                            // null, while 3 stays 3.
                            Result.Success(
                                if (sourceName >= 1 && sourceName <= 5) sourceName else null
                            )
                        } else {
                            Result.Failure(FirewallStatus.NotSupported)
                        }
                    } else {
                        Result.Failure(FirewallStatus.NotSupported)
                    }
                val priorityValue: Int? = when (priority) {
                    is Result.Failure -> null
                    is Result.Success -> priority.value as Int?
                    else -> null
                }

                // A priority is written only when it differs from the current reading. Where the
                // reading is unavailable (null), desired 2 is written, but desired null is
                // skipped.
                if (priorityValue != value) {
                    val sourcePriority = ContextName(key, value)
                    ServiceLocator.sourceManager().setSourcePriority(
                        sourcePriority.source,
                        sourcePriority.priority
                    )
                }
            }
        } catch (e: Exception) {
        }
    }
}
