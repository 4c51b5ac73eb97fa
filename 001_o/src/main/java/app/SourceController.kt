/*
 * Routes input-source, picture-zoom, source-naming, boot-source, lock and HDMI-output requests for
 * a display panel to one of several back ends, chosen on every call from the Android API level,
 * the device model and the vendor. On API 26-27 Ktc panels it looks up platform methods by name
 * through reflection on the objects that OreoPanelApi supplies. On API 28 Ktc panels it uses
 * PiePanelApi or TargetPort for Kindermann and LegacySourceControl for TouchView, and on Cvte
 * panels with hasExtraSource it uses the SDK helper singletons. Values are translated at each
 * boundary by a codec per back end: SourceCodec for integer indexes, NetworkCodec for string names
 * and numeric modes, and StatusCodec for SDK items. Fifteen of the methods hand their
 * when-expression to sourceChangeBlock, with null for an unmatched device; defaultSourceName,
 * bootSource, setSourceHdmiOutMode and setPictureZoom build their Result themselves.
 */
package app

import android.content.Context
import android.os.Build
import com.renvivex.sdk.SDKPictureHelper
import com.renvivex.sdk.SDKSourceHelper
import com.renvivex.sdk.model.SDKSourceModel
import common.InputSource
import o.AspectRatio
import o.Resolution
import o.Result
import java.lang.reflect.InvocationTargetException

// Управление источниками входного сигнала, масштабом картинки и HDMI-выходом панели
class SourceController(val context: Context) : DeviceController(context) {

    /**
     * The first matching branch wins, so branch order selects the back end. The Oreo test needs
     * Ktc with Kindermann or TouchView. API 28 sends Kindermann and TouchView to different back
     * ends. The Cvte test applies on any API level. The block's value, either Outcome.Done or null
     * when nothing matches, goes to sourceChangeBlock, which turns it into the Result.
     */
    fun setInputSource(source: InputSource): Result<Outcome> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).apply {
                        // The method is found by its string name on inputClass and invoked on
                        // inputTarget. If the platform method is renamed or its parameter type
                        // changes, the failure appears only at run time as a reflection exception.
                        // The argument is the integer index that SourceCodec assigns to the
                        // source.
                        inputClass.getMethod("setInputSource", Int::class.java).invoke(inputTarget, SourceCodec.toInputIndex(source))
                    }
                    Outcome.Done
                }

                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    PiePanelApi.create(context).apply {
                        // API 28 identifies the source by a string name from NetworkCodec instead
                        // of an index, so the same InputSource travels as a different value on
                        // each API level.
                        clazz.getMethod("setSource", String::class.java).invoke(target, NetworkCodec.toSourceName(source))
                    }
                    Outcome.Done
                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    // Every LegacySourceControl path in this class calls ensureReady first; here
                    // it runs before selectSource.
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.selectSource(source)
                    Outcome.Done
                }

                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    // The SDK call runs inside runWithSdk, and the lambda's last expression,
                    // Outcome.Done, becomes the branch value.
                    runWithSdk {
                        SDKSourceHelper.I.changeSource(StatusCodec.toSourceItem(source))
                        Outcome.Done
                    }
                }

                else -> {
                    // Null marks a device combination with no back end; sourceChangeBlock decides
                    // which Result that becomes.
                    null
                }
            }

        }
    }

    /**
     * Uses the same branch selection as setInputSource but reads instead of writes. Each back end
     * decodes with the counterpart of the encoder used for writing, for example fromInputIndex
     * against toInputIndex. A change to one direction of a codec mapping therefore has to be
     * mirrored in the other.
     */
    fun currentSource(): Result<InputSource?> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).run {
                        // The platform getter's return value is cast to Int; any other return type
                        // throws ClassCastException inside the block.
                        val inputVal = inputClass.getMethod("getCurrentInputSource").invoke(inputTarget) as Int
                        SourceCodec.fromInputIndex(inputVal)
                    }
                }

                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    PiePanelApi.create(context).run {
                        // Kindermann on API 28 reports the source as a string name, decoded
                        // through NetworkCodec.fromSourceName.
                        val firewallVal = clazz.getMethod("getCurrentSource").invoke(target) as String
                        NetworkCodec.fromSourceName(firewallVal)
                    }
                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.currentSource()
                }

                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    runWithSdk {
                        // The SDK's current source item is converted to an InputSource through
                        // StatusCodec.
                        StatusCodec.toInputSource(SDKSourceHelper.I.currentSource)
                    }
                }

                else -> {
                    null
                }
            }

        }
    }

    /**
     * The Oreo and API 28 Kindermann branches return fixed lists built here rather than read from
     * the device. TouchView on API 28 and Cvte ask their back end. The Cvte test sits before the
     * Kindermann one, but the two cannot both match because one needs Cvte and the other Ktc.
     */
    fun availableSources(): Result<List<InputSource>?> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> arrayListOf(
                    InputSource.Hdmi, InputSource.Hdmi1, InputSource.Hdmi2, InputSource.Hdmi3, InputSource.Hdmi4,
                    InputSource.Dp, InputSource.Pc, InputSource.Vga1, InputSource.Ypbpr, InputSource.Av,
                    InputSource.Atv, InputSource.Dtv, InputSource.Android, InputSource.Vga1
                )
                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    // Each SDK source model is mapped through its sourceItem, so the result
                    // follows the order and content the SDK reports.
                    SDKSourceHelper.I.availableSourceModelList.map {
                        StatusCodec.toInputSource(it.sourceItem)
                    }
                }
                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Model.current == Model.Kindermann && vendor() == Vendor.Ktc -> {
                    // This is a fixed seven-entry list for API 28 Kindermann, and
                    // isSourceAvailable tests membership against it.
                    arrayListOf(InputSource.Hdmi, InputSource.Hdmi1, InputSource.Hdmi2, InputSource.Pc, InputSource.TypeC1, InputSource.Dp, InputSource.Vga1)
                }
                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Model.current == Model.TouchView && vendor() == Vendor.Ktc -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.getSourceList()
                }
                else -> {
                    null
                }
            }
        }
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun setPictureZoom(aspectRatio: AspectRatio): Result<Outcome> {
        return when {
            // API 26-27
            (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                && vendor() == Vendor.Ktc -> {
                OreoPanelApi.create(context).apply {
                    // The aspect ratio is sent as the integer index from SourceCodec.toZoomIndex,
                    // invoked on zoomTarget.
                    zoomClass.getMethod("setPictureZoom", Int::class.java).invoke(zoomTarget, SourceCodec.toZoomIndex(aspectRatio))
                }
                Result.Success(Outcome.Done)
            }
            // API 28, системный API
            Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                // On API 28 Kindermann the zoom setting goes through TargetPort rather than
                // PiePanelApi, using NetworkCodec's integer zoom mode.
                TargetPort.create(context).apply {
                    clazz.getMethod("setZoomMode", Int::class.java).invoke(target, NetworkCodec.toZoomMode(aspectRatio))
                }
                Result.Success(Outcome.Done)
            }
            // API 28, через LegacySourceControl
            Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                LegacySourceControl.ensureReady()
                LegacySourceControl.setPictureZoom(aspectRatio)
                Result.Success(Outcome.Done)
            }
            // через SDK
            vendor() == Vendor.Cvte && hasExtraSource() -> {
                runWithSdk {
                    // Here the lambda itself returns a Result, so the branch value is whatever
                    // runWithSdk returns for it.
                    SDKPictureHelper.I.setAspectRatio(StatusCodec.toSdkAspectRatio(aspectRatio))
                    Result.Success(Outcome.Done)
                }
            }
            else -> {
                Result.Failure(Status.Unsupported)
            }
        }
    }

    /**
     * Reads back the aspect ratio. On Oreo, getPictureZoom is cast to String and decoded by name
     * with fromZoomName, while setPictureZoom writes an integer from toZoomIndex. The read path
     * and the write path therefore depend on two separate mappings in SourceCodec.
     */
    fun zoomMode(): Result<AspectRatio?> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).run {
                        val zoomVal = zoomClass.getMethod("getPictureZoom").invoke(zoomTarget) as String
                        SourceCodec.fromZoomName(zoomVal)
                    }
                }

                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    TargetPort.create(context).run {
                        // TargetPort returns an Int mode, decoded by NetworkCodec.fromZoomMode as
                        // the counterpart of setZoomMode in setPictureZoom.
                        val zoomVal = clazz.getMethod("getZoomMode").invoke(target) as Int
                        NetworkCodec.fromZoomMode(zoomVal)
                    }
                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.zoomRatio()
                }

                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    runWithSdk {
                        // The SDK aspect ratio is converted back through fromSdkAspectRatio, the
                        // reverse of the toSdkAspectRatio used when setting.
                        StatusCodec.fromSdkAspectRatio(SDKPictureHelper.I.aspectRatio)
                    }
                }

                else -> {
                    null
                }
            }
        }
    }

    // Возвращает имя, заданное пользователем, или null, если оно совпадает с именем по умолчанию
    fun defaultSourceName(inputSource: InputSource): Result<String?> {
        // Has its own try. Any exception from reflection, the casts or the codecs becomes
        // Status.Failed, while a device with no branch becomes Status.Unsupported. There is no
        // Cvte branch, so Cvte panels get Unsupported even though setSourceName handles them.
        return try {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {

                    val sourceModel = OreoPanelApi.create(context)
                    // A single index addresses both the default-name and the current-name lookups,
                    // so the two names always refer to the same source.
                    val sourceIndex: Int = SourceCodec.toInputIndex(inputSource)

                    val defaultName = sourceModel.sourceClass.getMethod("getDefaultSourceName", Int::class.java)
                        .invoke(sourceModel.sourceTarget, sourceIndex) as String
                    val currentName = sourceModel.sourceClass.getMethod("getSourceName", Int::class.java)
                        .invoke(sourceModel.sourceTarget, sourceIndex) as String

                    // For example, default "HDMI 1" with current "Meeting room" returns "Meeting
                    // room". After resetDefaultSourceName the two names match and the result is
                    // null.
                    Result.Success(if (defaultName != currentName) currentName else null)
                }

                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {

                    val firewallRuleTranslator = PiePanelApi.create(context)
                    // On API 28 the platform key from NetworkCodec serves as the default name.
                    // This method compares against that key, and setSourceName(null) stores the
                    // key itself as the name, so after a reset this method reports null.
                    val currentSourceName: String = NetworkCodec.toSourceName(inputSource)

                    val sourceNameModified = firewallRuleTranslator.clazz.getMethod("getSourceNameBySource", String::class.java)
                        .invoke(firewallRuleTranslator.target, currentSourceName) as String

                    Result.Success(if (currentSourceName != sourceNameModified) sourceNameModified else null)

                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    // LegacySourceControl's sourceName is returned as it is, without a comparison
                    // to a default here.
                    Result.Success(LegacySourceControl.sourceName(inputSource))
                }

                else -> {
                    Result.Failure(Status.Unsupported)
                }
            }
        } catch (e: Exception) {
            Result.Failure(Status.Failed)
        }
    }


    // null в качестве имени сбрасывает имя источника к значению по умолчанию
    fun setSourceName(inputSource: InputSource, name: String?): Result<Outcome> {
        // A null name resets the source name, and each back end expresses the reset differently.
        // The Cvte branch runs its SDK calls directly rather than inside runWithSdk.
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {

                    OreoPanelApi.create(context).apply {
                        if (name == null) {
                            // Oreo has a dedicated resetDefaultSourceName for the reset. A new
                            // name goes through the two-argument setSourceName with the index and
                            // the name.
                            sourceClass.getMethod("resetDefaultSourceName", Int::class.java).invoke(sourceTarget, SourceCodec.toInputIndex(inputSource))
                        } else {
                            sourceClass.getMethod("setSourceName", Int::class.java, String::class.java)
                                .invoke(sourceTarget, SourceCodec.toInputIndex(inputSource), name)
                        }
                    }
                    Outcome.Done
                }

                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {

                    PiePanelApi.create(context).apply {
                        val source = NetworkCodec.toSourceName(inputSource)
                        if (name == null) {
                            // API 28 Kindermann has no separate reset call. Writing the source key
                            // as its own name is the reset, which matches how defaultSourceName
                            // recognises an unchanged name.
                            clazz.getMethod("setSourceName", String::class.java, String::class.java).invoke(target, source, source)
                        } else {
                            clazz.getMethod("setSourceName", String::class.java, String::class.java).invoke(target, source, name)
                        }
                    }
                    Outcome.Done
                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    if (name == null) {
                        // The one-argument setAlias resets the alias, and the two-argument form
                        // stores the given name.
                        LegacySourceControl.setAlias(inputSource)
                    } else {
                        LegacySourceControl.setAlias(inputSource, name)
                    }
                    Outcome.Done
                }

                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    val sourceItem = StatusCodec.toSourceItem(inputSource)
                    // имя обрезается до 20 символов
                    val originName = if (name != null && name.length > 20) name.substring(0, 20) else name

                    val sourceModel = SDKSourceModel().apply {
                        this.sourceItem = sourceItem
                        this.name = originName
                    }

                    // saveAlias takes a list; this one-item list carries only the source being
                    // renamed.
                    SDKSourceHelper.I.saveAlias(arrayListOf(sourceModel))
                    Outcome.Done
                }

                else -> {
                    null
                }
            }

        }
    }

    /**
     * Has no Cvte branch, so Cvte panels get null here, although resetBootSource and bootSource
     * handle Cvte through the forced-source setting. On TouchView with API 28 the boot source is
     * written through LegacySourceControl.setSource.
     */
    fun setBootSource(inputSource: InputSource): Result<Outcome> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).apply {
                        sourceClass.getMethod("setBootSource", Int::class.java).invoke(sourceTarget, SourceCodec.toInputIndex(inputSource))
                    }
                    Outcome.Done
                }

                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    PiePanelApi.create(context).apply {
                        clazz.getMethod("setBootSource", String::class.java).invoke(target, NetworkCodec.toSourceName(inputSource))
                    }
                    Outcome.Done
                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.setSource(inputSource)
                    Outcome.Done
                }

                else -> {
                    null
                }
            }

        }
    }

    /**
     * Sets the boot choice to each back end's "last used source" value: 999 on Oreo and the string
     * "LAST" on API 28. bootSource maps both values back to a null source. The API 28 branch has
     * no model check, so TouchView is reset through PiePanelApi, while setBootSource writes
     * TouchView through LegacySourceControl.
     */
    fun resetBootSource(): Result<Outcome> {
        return sourceChangeBlock {
            when {
                // API 26-27, 999 означает последний использованный источник
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).apply {
                        sourceClass.getMethod("setBootSource", Int::class.java).invoke(sourceTarget, 999)
                    }
                    Outcome.Done
                }
                // API 28, любая модель
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc -> {
                    PiePanelApi.create(context).apply {
                        clazz.getMethod("setBootSource", String::class.java).invoke(target, "LAST")
                    }
                    Outcome.Done
                }
                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    val sdkHelper = SDKSourceHelper.I
                    // On Cvte, a reset disables the forced source; bootSource then reads a null
                    // forceSource and reports null.
                    sdkHelper.disableForceSource()
                    Outcome.Done
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * A successful null means the panel starts on the last used source or has no forced source. A
     * device with no branch gets Status.Failed, the same status a thrown exception produces.
     */
    fun bootSource(): Result<InputSource?> {
        return try {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).let { fw ->
                        val raw = fw.sourceClass.getMethod("getBootSource").invoke(fw.sourceTarget) as Int
                        // 999 is the sentinel that resetBootSource writes. Any other integer is
                        // decoded with SourceCodec.fromInputIndex.
                        if (raw == 999) Result.Success(null)
                        else Result.Success(SourceCodec.fromInputIndex(raw))
                    }
                }
                // API 28, любая модель
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc -> {
                    // On API 28, TouchView reads the boot source from LegacySourceControl and
                    // every other model from PiePanelApi. Both yield a string that then goes
                    // through the same "LAST" check and NetworkCodec decoding.
                    val s = when (Model.current) {
                        Model.TouchView -> {
                            LegacySourceControl.ensureReady()
                            LegacySourceControl.bootSource()
                        }
                        else -> {
                            PiePanelApi.create(context).let { fw ->
                                fw.clazz.getMethod("getBootSource").invoke(fw.target) as String
                            }
                        }
                    }
                    if (s == "LAST") Result.Success(null)
                    else Result.Success(NetworkCodec.fromSourceName(s))
                }
                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    val forceSource = SDKSourceHelper.I.forceSource
                    // A null forceSource means no boot source is forced, which is the state
                    // disableForceSource leaves in resetBootSource.
                    if (forceSource == null) Result.Success(null)
                    else Result.Success(StatusCodec.toInputSource(forceSource))
                }

                else -> {
                    Result.Failure(Status.Failed)
                }
            }
        } catch (e: Exception) {
            Result.Failure(Status.Failed)
        }
    }

    /**
     * The locked flag is encoded differently per back end. Oreo sends -1 for locked and 1 for
     * unlocked, while LegacySourceControl and TargetPort receive the negation. For example, locked
     * = true sends -1 on Oreo and false elsewhere. Cvte has no branch and gets null.
     */
    fun setSourceLock(inputSource: InputSource, locked: Boolean): Result<Outcome> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).apply {
                        sourceClass.getMethod("setSourceLock", Int::class.java, Int::class.java)
                            .invoke(sourceTarget, SourceCodec.toInputIndex(inputSource), if (locked) -1 else 1)
                    }
                    Outcome.Done
                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.setSourceLock(inputSource, !locked)
                    Outcome.Done
                }

                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    TargetPort.create(context).apply {
                        // This call uses TargetPort's second class and target pair, clazz2 and
                        // target2. The Boolean result is cast but not inspected, so the branch
                        // reports Done whatever value the platform returns.
                        clazz2.getMethod("setSourceLockBySource", String::class.java, Boolean::class.java)
                            .invoke(target2, NetworkCodec.toSourceName(inputSource), !locked) as Boolean
                    }
                    Outcome.Done
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * The flag passes unchanged to each back end, under a different platform method name on each
     * API level. Cvte has no branch and gets null.
     */
    fun setAutoSourceSwitch(enabled: Boolean): Result<Outcome> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).apply {
                        sourceClass.getMethod("setAutoSourceSwitchEnable", Boolean::class.java)
                            .invoke(sourceTarget, enabled)
                    }
                    Outcome.Done
                }

                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    PiePanelApi.create(context).apply {
                        clazz.getMethod("setSourceAutoJump", Boolean::class.java)
                            .invoke(target, enabled)
                    }
                    Outcome.Done
                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.setAutoSourceSwitch(enabled)
                    Outcome.Done
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * The setting is read only on API 28. Oreo Ktc panels get null here although
     * setAutoSourceSwitch writes the setting on them.
     */
    fun sourceAutoJump(): Result<Boolean?> {
        return sourceChangeBlock {
            when {
                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    PiePanelApi.create(context).run {
                        clazz.getMethod("getSourceAutoJump").invoke(target) as Boolean
                    }
                }

                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.autoJump()
                }

                else -> {
                    null
                }
            }
        }
    }

    // null сбрасывает режим, допустимые значения 1..5
    fun setSourceHdmiOutMode(inputSource: InputSource, mode: Int?): Result<Outcome> {
        // Only Oreo Ktc panels with Kindermann or TouchView have a branch. Every other device gets
        // InvalidArgument rather than Unsupported. The method's own try turns any exception into
        // Status.Failed.
        return try {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    if (mode == null) {
                        // A null mode resets by sending 0 to setHdmiOut.
                        OreoPanelApi.create(context).setHdmiOut(inputSource, 0)
                        Result.Success(Outcome.Done)
                    } else {
                        when (mode) {
                            // Only modes 1 to 5 reach the panel. For example, mode 3 calls
                            // setHdmiOut(source, 3), while an explicit 0 or a 6 returns
                            // InvalidArgument without any call, even though null sends 0.
                            1, 2, 3, 4, 5 -> {
                                OreoPanelApi.create(context).setHdmiOut(inputSource, mode)
                                Result.Success(Outcome.Done)
                            }
                            else -> {
                                Result.Failure(Status.InvalidArgument)
                            }
                        }
                    }
                }

                else -> {
                    Result.Failure(Status.InvalidArgument)
                }
            }
        } catch (e: Exception) {
            Result.Failure(Status.Failed)
        }
    }

    /**
     * On the Ktc paths, availability means membership in the list that availableSources returns,
     * which on those paths is fixed and not queried from the device. TouchView on API 28 has no
     * branch and gets null.
     */
    fun isSourceAvailable(source: InputSource): Result<Boolean?> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    // availableSources возвращает список встроенных источников
                    availableSources().value!!.contains(source)
                }
                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Model.current == Model.Kindermann && vendor() == Vendor.Ktc -> {
                    // For example, Kindermann on API 28 asked about InputSource.Av gets false,
                    // because Av is not in that seven-entry list.
                    availableSources().value!!.contains(source)
                }
                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    // Each SDK model's sourceItem is compared by equality with the converted item,
                    // and the loop stops at the first match; an empty list leaves the result
                    // false.
                    val item = StatusCodec.toSourceItem(source)
                    val list = SDKSourceHelper.I.availableSourceModelList
                    var available = false
                    for (model in list) {
                        if (model.sourceItem == item) {
                            available = true
                            break
                        }
                    }
                    available
                }
                else -> {
                    null
                }
            }

        }
    }

    /**
     * Automatic is excluded from the Oreo branch. On Oreo it matches neither API 28 branch and
     * ends at null, which agrees with supportedResolutions offering Automatic only on API 28.
     */
    fun setHdmiVersion(resolution: Resolution): Result<Outcome> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc
                    && resolution != Resolution.Automatic -> {

                    OreoPanelApi.create(context).apply {
                        // On Oreo the resolution is sent as an index from SourceCodec.toHdmiIndex
                        // on the input target.
                        inputClass.getMethod("setHdmioutSwitch", Int::class.java).invoke(inputTarget, SourceCodec.toHdmiIndex(resolution))
                    }
                    Outcome.Done
                }
                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {

                    // The version is converted before the platform object is created, so a failing
                    // conversion prevents the call. The Boolean returned by setHDMIOUTVersion is
                    // cast but not inspected.
                    val version = NetworkCodec.toHdmiVersion(resolution)
                    PiePanelApi.create(context).apply {
                        clazz.getMethod("setHDMIOUTVersion", Int::class.java).invoke(target, version) as Boolean
                    }

                    Outcome.Done
                }
                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.setHdmiVersion(resolution)
                    Outcome.Done
                }

                else -> {
                    null
                }
            }

        }
    }

    /**
     * TouchView reads a raw value from LegacySourceControl but decodes it with
     * NetworkCodec.fromHdmiVersion, as Kindermann does, so both API 28 back ends share one numeric
     * encoding.
     */
    fun hdmiVersion(): Result<Resolution?> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    OreoPanelApi.create(context).run {
                        val raw = inputClass.getMethod("getHdmioutSwitch").invoke(inputTarget) as Int
                        SourceCodec.fromHdmiIndex(raw)
                    }
                }
                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    PiePanelApi.create(context).run {
                        val raw = clazz.getMethod("getHDMIOUTVersion").invoke(target) as Int
                        NetworkCodec.fromHdmiVersion(raw)
                    }
                }
                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    NetworkCodec.fromHdmiVersion(LegacySourceControl.hdmiVersion())
                }
                else -> null
            }

        }
    }

    /**
     * The lists are fixed here, not queried. The API 28 branch has no model check, and Cvte panels
     * get null.
     */
    fun supportedResolutions(): Result<List<Resolution>?> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && (Model.current == Model.Kindermann || Model.current == Model.TouchView)
                    && vendor() == Vendor.Ktc -> {
                    arrayListOf(Resolution.Res2k, Resolution.Res4k)
                }
                // API 28, любая модель
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc -> {
                    arrayListOf(Resolution.Res2k, Resolution.Res4k, Resolution.Automatic)
                }
                else -> null
            }

        }
    }

    /**
     * The Oreo branch requires Kindermann and asks RuleRegistry, so TouchView on Oreo gets null.
     * API 28 Kindermann asks PiePanelApi.hasSignal instead.
     */
    fun isSignalSource(inputSource: InputSource): Result<Boolean?> {
        return sourceChangeBlock {
            when {
                // API 26-27
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && Model.current == Model.Kindermann
                    && vendor() == Vendor.Ktc -> {
                    RuleRegistry.create(context).hasSignal(inputSource)
                }
                // API 28, системный API
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.Kindermann -> {
                    PiePanelApi.create(context).hasSignal(inputSource)
                }
                // API 28, через LegacySourceControl
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && vendor() == Vendor.Ktc && Model.current == Model.TouchView -> {
                    LegacySourceControl.ensureReady()
                    LegacySourceControl.isSignalSource(inputSource)
                }
                // через SDK
                vendor() == Vendor.Cvte && hasExtraSource() -> {
                    // Every signal item is converted to an InputSource before the membership test,
                    // and an empty signal list gives false.
                    val signalItems = SDKSourceHelper.I.signalSources
                    signalItems.map { StatusCodec.toInputSource(it) }.contains(inputSource)
                }
                else -> {
                    null
                }
            }

        }
    }

}
