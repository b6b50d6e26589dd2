#!/usr/bin/env bash
# The Android part of the build, run by Maven (antrun) in generate-sources:
#  1. unpacks each AAR that Maven copied to target/aar-files/main: its classes go to target/classes
#     (kept also in target/aar-classes),
#     its res/ is linked beside the app's; the test AARs' classes go to target/test-classes;
#  2. runs Debian's aapt on src/main/AndroidManifest.xml and src/main/res (plus the AARs' res), which
#     writes R.java for the app, the extra packages and every AAR, and the resources file target/app.ap_;
#  3. writes the config Robolectric reads to find the manifest, resources and assets.
set -euo pipefail
: "${APP_PACKAGE:?}" "${EXTRA_PACKAGES:=}" "${FRAMEWORK_RES:?}" "${TARGET:?}"
base=$(pwd)
work="$TARGET/aar"
rgen="$TARGET/generated-sources/r"
# target/classes is made anew each build: no class of an earlier build (of a file since left out) stays
rm -rf "$work" "$rgen" "$TARGET/classes" "$TARGET/aar-classes"
mkdir -p "$work" "$rgen" "$TARGET/aar-classes" "$TARGET/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages="$EXTRA_PACKAGES"
for aar in "$TARGET"/aar-files/main/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$work/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$TARGET/aar-classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (lifecycleScope, viewModelScope) by its module file
    [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$TARGET/aar-classes" 2>/dev/null || true; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 reads neither <id name="x"/> nor a format on an android: attribute inside a styleable
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"#\1#g' \
      -e 's#(<attr)\s+format="[^"]*"([^>]*name="android:[^"]+")#\1\2#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then packages="$packages:$pkg"; fi
done

for aar in "$TARGET"/aar-files/test/*.aar; do
  [ -e "$aar" ] || continue
  dir="$work/test-$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$TARGET/test-classes" -x 'META-INF/*'
  done
done

cp -r "$TARGET/aar-classes" "$TARGET/classes"

assets="$base/src/main/assets"
if [ ! -d "$assets" ]; then assets="$TARGET/empty-assets"; mkdir -p "$assets"; fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
  -I "$FRAMEWORK_RES" -J "$rgen" --extra-packages "${packages#:}" -F "$TARGET/app.ap_"

# com/zalmezo/gui/sdk/R.java is checked in; res/values/public.xml keeps its ids.
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/app.ap_
android_merged_assets=$assets
android_custom_package=$APP_PACKAGE
EOF
