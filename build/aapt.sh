#!/usr/bin/env bash
# Generates R (final ids) for the app, its UI kit and every unpacked AAR that has resources, packs
# target/resources.ap_, and writes the test_config.properties that Robolectric reads.
# Usage: aapt.sh <project dir> <build dir>
set -euo pipefail
base=$1
target=$2
aars=$target/aar
# Each copied AAR is unpacked into a folder of its name.
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$aar")
done
res_args=(-S "$base/src/main/res")
packages=com.fenrotra.component
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] || continue
    res_args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.fenrotra.bear
PROPS
