#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and links the app's and the AARs' resources
# with Debian's aapt. Called by Maven in generate-sources with the project folder.
set -euo pipefail
base=$1
target=$base/target
work=$target/aar/unpacked
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
unpack() { # $1: folder of AARs, $2: class folder they go to
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        # the test scope repeats the compile scope's AARs
        [ "$2" != "$target/classes" ] && [ -e "$target/aar/compile/$(basename "$aar")" ] && continue
        dir=$work/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # exit 11: the jar holds nothing but META-INF
            [ -e "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
        done
        if [ "$2" = "$target/classes" ] && [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f)" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
unpack "$target/aar/compile" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/childfun.ap_"
# R.java in the sources is the app's R class; aapt's copy is not compiled.
rm -f "$gen/com/calmeren/childfun/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/childfun.ap_
android_custom_package=com.calmeren.childfun
PROPS
