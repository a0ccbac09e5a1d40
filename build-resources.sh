#!/usr/bin/env bash
# Resource step of the Maven build (run by exec-maven-plugin at generate-sources): unpacks each AAR that
# copy-dependencies put in target/aars, puts its classes into target/classes, and runs Debian's aapt once over
# src/main/res and every AAR's res. That makes the R classes of the app and of each library package
# (target/generated-sources/r) and the resource package that Robolectric loads (target/app.ap_), named in
# com/android/tools/test_config.properties on the test classpath.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
t=$base/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$t"/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # AAPT1 wants <item type="id"> and no format on android: attributes inside a styleable.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:translation[XYZ])"#<attr name="\1"#g' {} +
        res_args+=(-S "$dir/res")
    fi
done
# AARs that only the tests use (androidx.test) give their classes to the test classpath alone.
for aar in "$t"/test-aars/*.aar; do
    if [ ! -f "$t/aars/$(basename "$aar")" ]; then
        unzip -q -o -j "$aar" classes.jar -d "$t/aar/test"
        unzip -q -o "$t/aar/test/classes.jar" -d "$t/test-classes"
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$extra" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.brisazo.advertise_sdk_android
EOF
