#!/bin/sh
# Makes the app's R classes and the resource package that Robolectric loads, with Debian's aapt:
# unpacks each Android library (AAR) in target/aar, then compiles the app's resources together with
# the libraries' ones, making an R class for the app and for each library package that has resources.
# Usage: tools/resources.sh TARGET_DIR   (run from the project root)
set -e
target=$(cd "$1" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
libs=""
packages=""
for aar in "$target"/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
        # aapt knows ids only in their long form, and the framework resources only up to API 29
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e '/<attr name="android:lStar"\/>/d' {} +
        libs="$libs -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
    fi
done
mkdir -p "$target/gen"
aapt package -f -m --auto-add-overlay -J "$target/gen" -M 001_o/src/main/AndroidManifest.xml \
    -S 001_o/src/main/res $libs ${packages:+--extra-packages $packages} -I "$framework" \
    -F "$target/resources.ap_"
