#!/usr/bin/env bash
# Build step (generate-sources): unpacks every AAR that Maven resolved, puts its classes on the
# class path, and runs Debian's aapt once over the app's and the AARs' resources. It writes the R
# classes, the resource package Robolectric loads, and Robolectric's test_config.properties.
set -euo pipefail
base=$(pwd)
out=$base/target
deps=$out/aar/deps.txt
work=$out/aar/unpacked
framework=/usr/share/android-framework-res/framework-res.apk
app_packages="com.zaltabex.module_host:com.galtalio.module_travel:com.zaltabex.libbasecoreui"

# A new dependency list means the copied classes may be stale: start again from scratch.
if ! cmp -s "$deps" "$out/aar/deps.done" 2>/dev/null; then
  rm -rf "$work" "$out/classes" "$out/test-classes"
fi
mkdir -p "$work" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

res_args=()
packages=$app_packages
while IFS= read -r line; do
  aar=$(grep -o '/[^ ]*\.aar' <<<"$line") || continue
  scope=$(awk -F: '{print $5}' <<<"$(sed 's/^ *//' <<<"$line")")
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    target=$out/classes
    [ "$scope" = test ] && target=$out/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target" -x 'META-INF/*'
    done
    # aapt v1 does not know two aapt2 forms that AARs use.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^/>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[^>]*>[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[^/>]*format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    fi
  fi
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages=$packages:$pkg
  fi
done < "$deps"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  --extra-packages "$packages" \
  -J "$out/generated-sources/r" -F "$out/aar/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/aar/resources.ap_
android_custom_package=com.skey.scannervip
PROPS
cp "$deps" "$out/aar/deps.done"
