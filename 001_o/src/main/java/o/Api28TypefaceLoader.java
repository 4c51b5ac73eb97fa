package o;

/**
 * The font loader of API 28 (androidx core's TypefaceCompatApi28Impl, which builds on the API 26
 * one): on this level androidx core's TypefaceCompat loads through its Api28 loader.
 */
class Api28TypefaceLoader extends Api26TypefaceLoader {
}
