package app

import android.content.Context
import android.os.Build
import common.InputSource
import o.PortalLabelMapper
import o.Result

/**
 * A knob set step written in Kotlin (app/OverrideVideoSourcesPayload.kt): sessionId is its request
 * id and priority its payload type. loadSourceAliases reports the start, reportStatus the failure
 * and release the end, which is reported once even after a failure.
 */
abstract class KnobSetPayload(context: Context, configData: String) : BasePayload(context, configData) {
    abstract val sessionId: Int
    abstract val priority: Int
    private var finished = false

    /** The knob set's parameters (the payload's JSON object; empty when the text is none). */
    val dataDef: org.json.JSONObject get() = payload ?: org.json.JSONObject()

    override fun getRequestId(): Int = sessionId

    override fun getCommandType(): Int = priority

    fun loadSourceAliases() = start()

    /** Reports the error code and message; reportFailure also ends the step. */
    fun reportStatus(errorType: Int, errorMessage: String?) {
        finished = true
        reportFailure(errorType, errorMessage)
    }

    fun release() {
        if (!finished) {
            finished = true
            reportSuccess()
        }
    }
}

/** The portal's input source labels ("INPUT_SOURCE_HDMI1" ...); an unknown one throws UnknownLabelException. */
object SourceLabel {
    @JvmStatic fun read(label: String): InputSource = PortalLabelMapper.parseInputSource(label)
}

/** One source and its alias (null gives back the board's own name). */
class SourceTypes(val source: InputSource, val alias: String?)

/** The source the panel starts on. */
class BootSource(val source: InputSource)

/** A source enabled again before the disabled list is applied. */
class SourceConnection(val source: InputSource)

/** A source whose auto-select priority is compared with the board's. */
class SourcePolicy(val source: InputSource)

/** One source and its auto-select priority (null clears it). */
class ContextName(val source: InputSource, val priority: Int?)

object SourcePolicies {
    /** A source the knob set disables. */
    class Disable(val source: InputSource)
}

/** The class and instance of a board manager reached by reflection (the Android-8 source manager). */
class ReflectedService private constructor(@JvmField val serviceClass: Class<*>, @JvmField val serviceInstance: Any) {
    companion object {
        @JvmStatic fun from(api: OreoPanelApi) = ReflectedService(api.sourceClass, api.sourceTarget)
    }
}

/**
 * The panel's input sources as the video-source knob set sets them: names, boot source, enabled
 * sources and auto-select go through SourceController; the auto-select priority is the Android-8
 * Ktc board's setSourcePriority (1..5, 0 clears it).
 */
class SourceManager(private val context: Context) {
    private val sources = SourceController(context)

    /** The board's Android-8 source manager (loaded only when read). */
    val tvService: OreoPanelApi get() = OreoPanelApi.create(context)

    fun platform(): Vendor = core.AgentState.getRedirect().vendor

    fun setSourceAlias(source: InputSource, alias: String?): Result<Outcome> = sources.setSourceName(source, alias)

    fun clearBootSource(): Result<Outcome> = sources.resetBootSource()

    fun setBootSource(source: InputSource): Result<Outcome> = sources.setBootSource(source)

    /** A disabled source is a locked one. */
    fun setSourceEnabled(source: InputSource, enabled: Boolean): Result<Outcome> = sources.setSourceLock(source, !enabled)

    fun setForceAutoSelect(enabled: Boolean): Result<Outcome> = sources.setAutoSourceSwitch(enabled)

    fun setSourcePriority(source: InputSource, priority: Int?): Result<Outcome> = try {
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
            && platform() == Vendor.Ktc) {
            val service = ReflectedService.from(tvService)
            service.serviceClass.getMethod("setSourcePriority", Int::class.java, Int::class.java)
                .invoke(service.serviceInstance, SourceCodec.toInputIndex(source), priority ?: 0)
            Result.Success(Outcome.Done)
        } else {
            Result.Failure(o.Status.UNSUPPORTED)
        }
    } catch (e: Exception) {
        Result.Failure(o.Status.Exception)
    }
}
