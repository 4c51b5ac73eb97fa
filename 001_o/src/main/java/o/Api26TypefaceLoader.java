package o;

/**
 * The font loader of API 26 and 27 (androidx core's TypefaceCompatApi26Impl, which builds on the
 * API 21 one): on these levels androidx core's TypefaceCompat loads through its Api26 loader.
 */
class Api26TypefaceLoader extends Api21TypefaceLoader {
}
